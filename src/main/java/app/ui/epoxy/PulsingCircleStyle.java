/*
 * Applies styling to a PulsingCircleView, using the attribute ids from attributes() to read
 * values. processStyleableFields reads only index 0 and, when it has a value, passes its dimension
 * to the view's stroke width; processAttributes reads no attributes.
 */
package app.ui.epoxy;

import nl.fennotec.app.AttributeIds;
import nl.fennotec.app.generic.widget.PulsingCircleView;

import styles.Style;
import styling.StyleApplier;
import typedarray.TypedArrayWrapper;

public final class PulsingCircleStyle extends StyleApplier<PulsingCircleView, PulsingCircleView> {
    public PulsingCircleStyle(PulsingCircleView view) {
        super(view);
    }

    @Override
    public int[] attributes() {
        return AttributeIds.styleableExtraIds;
    }

    @Override
    public void processStyleableFields(Style style, TypedArrayWrapper attributes) {
        this.view.getContext().getResources();
        // Index 0 is the first id in styleableExtraIds; when that attribute is absent the stroke
        // width is left as it was.
        if (attributes.hasValue(0)) {
            this.proxy.setStrokeWidth(attributes.getDimension(0));
        }
    }

    @Override
    public void processAttributes(Style style, TypedArrayWrapper attributes) {
        this.view.getContext().getResources();
    }
}
