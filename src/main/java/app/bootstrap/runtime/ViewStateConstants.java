package app.bootstrap.runtime;

/** 视图状态取值 */
public class ViewStateConstants {

    public static final int STATE_0;

    public static final int STATE_1 = 1;

    public static final int STATE_2;

    public static final int STATE_3 = 3;

    public static final int STATE_4;

    public static final int STATE_5;

    static {
        STATE_4 = 4;
        STATE_5 = 5;
        STATE_0 = 0;
        STATE_2 = 2;
    }
}
