/*
 * ConstraintWidget that collects other widgets in a growable array with an explicit count.
 * addWidget skips null and the container itself and doubles the capacity when the array is full. j
 * rebuilds the list from another container through a widget-to-widget map. updateWidgets first
 * adds the collected widgets to a group and then passes each one to WidgetGrouping.collect.
 */
package layout.widgets;

import grouping.WidgetGroup;
import grouping.WidgetGrouping;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ContainerWidget extends ConstraintWidget implements WidgetContainer {
    /**
     * Only the first widgetCount slots are live, and slots past that count are null or left over.
     */
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetCount = 0;

    @Override
    public void flush() {
    }

    @Override
    public final void addWidget(ConstraintWidget widget) {
        if (widget != this && widget != null) {
            int newSize = this.widgetCount + 1;
            // Capacity doubles when full; for example, adding a fifth widget to the starting array
            // of 4 copies it into an array of 8.
            if (newSize > this.widgets.length) {
                this.widgets = Arrays.copyOf(this.widgets, this.widgets.length * 2);
            }

            this.widgets[this.widgetCount] = widget;
            ++this.widgetCount;
        }
    }

    @Override
    public final void reset() {
        this.widgetCount = 0;
        // Nulls every slot, not just the count, so the array keeps no references to removed
        // widgets.
        Arrays.fill(this.widgets, (Object)null);
    }

    @Override
    public void j(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map) {
        super.j(src, map);
        // The source must be a ContainerWidget, or this cast throws ClassCastException.
        ContainerWidget container = (ContainerWidget)src;
        this.widgetCount = 0;
        int i = 0;

        for(int count = container.widgetCount; i < count; ++i) {
            // Each source widget is swapped for its mapped widget, and a widget with no mapping
            // yields null, which addWidget drops, so the copy may hold fewer widgets than the
            // source.
            this.addWidget(map.get(container.widgets[i]));
        }

    }

    public final void updateWidgets(int orientation, WidgetGroup group, ArrayList groups) {
        for(int i = 0; i < this.widgetCount; ++i) {
            ConstraintWidget widget = this.widgets[i];
            // The contains check stops this container from adding a widget the group already
            // holds.
            if (!group.widgets.contains(widget)) {
                group.widgets.add(widget);
            }
        }

        // Runs only after every widget has been added to the group, so each collect call sees the
        // complete membership.
        for(int i = 0; i < this.widgetCount; ++i) {
            WidgetGrouping.collect(this.widgets[i], orientation, groups, group);
        }

    }

}
