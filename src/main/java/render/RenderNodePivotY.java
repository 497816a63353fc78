/*
 * Sets a RenderNode's pivot Y coordinate; RenderNodeGraphicsLayer.x calls it.
 */
package render;

import android.graphics.RenderNode;

public final class RenderNodePivotY {
    public static void setPivotY(RenderNode node, float mValue) {
        node.setPivotY(mValue);
    }

}
