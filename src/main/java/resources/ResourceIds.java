/*
 * Two int arrays of resource identifiers, textAttrIds with seven entries and styleableIds with
 * two, assigned once in the static initializer when the class loads.
 */
package resources;

public final class ResourceIds {
    public static final int[] styleableIds;
    public static final int[] textAttrIds;

    static {
        textAttrIds = new int[]{
                16842931,
                2130969280,
                2130969281,
                2130969282,
                2130969331,
                2130969344,
                2130969345
        };
        styleableIds = new int[]{
                2130969265,
                2130969842
        };
    }
}
