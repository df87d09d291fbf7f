/*
 * Integer constants numbered zero to five; the zero constant is set in a static initializer block.
 */
package app.databinding.layouts;

public class BrIds {
    public static final int brIdNone;
    public static final int brIdOne = 1;
    public static final int brIdTwo = 2;
    public static final int brIdThree = 3;
    public static final int brIdFour = 4;
    public static final int brIdFive = 5;

    static {
        brIdNone = 0;
    }
}
