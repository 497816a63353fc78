/*
 * Sets a RenderNode's pivot X coordinate; RenderNodeGraphicsLayer.x calls it.
 */
package render;

import android.graphics.RenderNode;

public final class RenderNodePivotX {
    public static void setPivotX(RenderNode node, float mValue) {
        node.setPivotX(mValue);
    }

}
