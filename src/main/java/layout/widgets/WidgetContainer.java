/*
 * Contract for a widget holder: add widgets one at a time, reset, and flush.
 */
package layout.widgets;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public interface WidgetContainer {
    void reset();
    void addWidget(ConstraintWidget widget);
    void flush();
}
