/*
 * Holds one event as an int kind plus a positional Object array of arguments, and does not check
 * that the kind matches the arguments. Both fields can be changed through setters, so a message
 * can be retargeted or refilled after it is created.
 */
package app.ads;

public class EventMessage {
    /**
     * Each KIND_n constant equals n, giving a contiguous range from 0 to 33. Neither the
     * constructor nor setType rejects a value outside it.
     */
    public static final int KIND_0 = 0;
    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;
    public static final int KIND_4 = 4;
    public static final int KIND_5 = 5;
    public static final int KIND_6 = 6;
    public static final int KIND_7 = 7;
    public static final int KIND_8 = 8;
    public static final int KIND_9 = 9;
    public static final int KIND_10 = 10;
    public static final int KIND_11 = 11;
    public static final int KIND_12 = 12;
    public static final int KIND_13 = 13;
    public static final int KIND_14 = 14;
    public static final int KIND_15 = 15;
    public static final int KIND_16 = 16;
    public static final int KIND_17 = 17;
    public static final int KIND_18 = 18;
    public static final int KIND_19 = 19;
    public static final int KIND_20 = 20;
    public static final int KIND_21 = 21;
    public static final int KIND_22 = 22;
    public static final int KIND_23 = 23;
    public static final int KIND_24 = 24;
    public static final int KIND_25 = 25;
    public static final int KIND_26 = 26;
    public static final int KIND_27 = 27;
    public static final int KIND_28 = 28;
    public static final int KIND_29 = 29;
    public static final int KIND_30 = 30;
    public static final int KIND_31 = 31;
    public static final int KIND_32 = 32;
    public static final int KIND_33 = 33;

    private int type; // 消息种类，取上面的 KIND_* 常量
    private Object[] args; // 参数

    /**
     * The constructor takes varargs. new EventMessage(KIND_2) stores an empty array, while passing
     * (Object[]) null stores null, so readers of getArgs must handle both.
     */
    public EventMessage(int type, Object... args) {
        this.type = type;
        this.args = args;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements are seen by every
     * other holder of this message.
     */
    public Object[] getArgs() {
        return args;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setArgs(Object[] args) {
        this.args = args;
    }
}
