package render;

import androidx.collection.MutableScatterSet;

/**
 * Mutable holder; every field stays null or false until assigned.
 */
public final class LayerState {
    public LayerState() {
        super();

    }

    public androidx.compose.ui.graphics.layer.a_2 parentLayer;
    public MutableScatterSet<androidx.compose.ui.graphics.layer.a_2> pendingLayers;
    public MutableScatterSet<androidx.compose.ui.graphics.layer.a_2> dirtyLayers;
    public androidx.compose.ui.graphics.layer.a_2 layer;

    public boolean hasOutline;
}
