/*
 * Plain mutable holder for a parent layer, a current layer, two scatter sets of layers and an
 * outline flag; it has no behaviour of its own.
 */
package render;

import androidx.collection.MutableScatterSet;

public final class LayerState {
    public LayerState() {
        super();

    }

    public androidx.compose.ui.graphics.layer.GraphicsLayer parentLayer;
    public MutableScatterSet<androidx.compose.ui.graphics.layer.GraphicsLayer> pendingLayers;
    public MutableScatterSet<androidx.compose.ui.graphics.layer.GraphicsLayer> dirtyLayers;
    public androidx.compose.ui.graphics.layer.GraphicsLayer layer;

    public boolean hasOutline;
}
