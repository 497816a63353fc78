/*
 * Holds two public static int arrays: styleableIds with two entries and styleableExtraIds with
 * one.
 */
package nl.fennotec.app;

public final class AttributeIds {

    public static final int[] styleableIds = new int[] {
        16843087,
        2130969230
    };

    public static final int[] styleableExtraIds = new int[] {
        2130969846
    };
}
