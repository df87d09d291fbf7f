/*
 * Empty public class with no fields, methods or behavior.
 */
package app.activityresult;

public class SupportPlaceholder {}
