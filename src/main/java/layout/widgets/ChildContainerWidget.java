/*
 * ConstraintWidget that owns a list of child widgets and extends three operations to them.
 * I(cache) runs on itself and then on each child in list order. F clears the list before the
 * superclass runs. updateChildren walks down through nested ChildContainerWidget children.
 */
package layout.widgets;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

import solver.SolverCache;

public class ChildContainerWidget extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList();

    public ChildContainerWidget() {
    }

    @Override
    public final void I(SolverCache cache) {
        super.I(cache);

        int i = 0;
        // The size is read once, so the list must not change size while this loop runs.
        for(int count = this.children.size(); i < count; ++i) {
            ((ConstraintWidget)this.children.get(i)).I(cache);
        }

    }

    @Override
    public void F() {
        // Children are dropped before the superclass handles its own state, so the call leaves
        // this container empty.
        this.children.clear();
        super.F();
    }

    /**
     * Only nested containers are visited, depth first; plain child widgets are skipped, and an
     * empty list does nothing.
     */
    public void updateChildren() {
        if (this.children != null) {
            int i = 0;

            for(int count = this.children.size(); i < count; ++i) {
                ConstraintWidget mChild = (ConstraintWidget)this.children.get(i);
                if (mChild instanceof ChildContainerWidget) {
                    ChildContainerWidget container = (ChildContainerWidget)mChild;
                    container.updateChildren();
                }
            }

        }
    }
}
