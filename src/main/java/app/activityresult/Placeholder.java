package app.activityresult;

/** Options a request carries to its initializer (none are set in this app). */
public class Placeholder {
}
