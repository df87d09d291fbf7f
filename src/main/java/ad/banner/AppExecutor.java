package ad.banner;

/** The work a slot runs when its owner cancels it (see {@link AdSlot#cancel}). */
public interface AppExecutor {
    void execute();
}
