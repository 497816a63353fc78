/*
 * Value type with no fields: every ContentDataType equals every other one, the hash is always that
 * of 0, and the text form is fixed.
 */
package app.autofill;

import ni.InlineClass;

@InlineClass
public final class ContentDataType {

    @Override
    public final boolean equals(Object other) {
        // Identity is checked first; any other object counts as equal only if it is a
        // ContentDataType.
        if (this != other) {
            if (!(other instanceof ContentDataType)) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return "ContentDataType(dataType=0)";
    }


}
