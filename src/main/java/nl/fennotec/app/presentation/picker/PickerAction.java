/*
 * PickerAction's one nested variant is Close: a singleton with no state, equal to any Close
 * instance, with a constant hash code and "Close" as its string form.
 */
package nl.fennotec.app.presentation.picker;

public interface PickerAction {

    public final class Close implements PickerAction {
        public static final Close instance = new Close();

        @Override
        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof Close);
        }

        @Override
        public final int hashCode() {
            return 245570368;
        }

        @Override
        public final String toString() {
            return "Close";
        }
    }
}
