/*
 * Holds two fixed float constants, a width and a height, for chart layout.
 */
package app.chart.draw;

public final class LayoutDimensions {

    public static final float widthDp = 74;
    public static final float heightDp = 168;
}
