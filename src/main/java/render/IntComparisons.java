/*
 * Returns whether two ints are equal, using plain == comparison.
 */
package render;

@ni.InlineClass
public final class IntComparisons {

    public static final boolean areEqual(int ignored, int last) {
        return ignored == last;
    }
}
