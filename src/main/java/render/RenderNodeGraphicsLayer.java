/*
 * Backs a graphics layer with one platform RenderNode. Each property setter stores its value in a
 * field and then forwards it, with the node, to a helper; each getter returns the field, so reads
 * never go back to the node, except in L and q. E records drawing into the node and O replays it
 * onto another canvas. The clip and outline setters share updateClipState, which pushes a change
 * only when a computed flag differs from the one last applied. Blend-mode choices funnel through
 * applyRenderLayerType, which the constructor also calls with 0.
 */
package render;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;

import androidx.compose.ui.graphics.b1_2;
import androidx.compose.ui.graphics.c1_2;
import androidx.compose.ui.graphics.g1_2;
import androidx.compose.ui.graphics.layer.GraphicsLayerImpl;
import androidx.compose.ui.unit.LayoutDirection;

import b0.a_2$b;

import ei.q_2;

import oi.l_2;

public final class RenderNodeGraphicsLayer implements GraphicsLayerImpl {
    /**
     * Holds the canvas wrapper that E points at the recording canvas while the block runs, then
     * points back.
     */
    public final c1_2 drawParams;
    /**
     * Handed to E's block; its draw state is refilled with density, direction, parent layer, size
     * and canvas on every recording.
     */
    public final b0.a_2 canvasHolder;
    public final RenderNode renderNode;
    /**
     * Written by H after each bounds change and passed to the draw state in E; it stays 0 until H
     * runs.
     */
    public long size;
    public float alpha;
    /**
     * Fixed at 3 in the constructor. K forces the offscreen path for any other value, so with 3
     * only blendMode 1 does.
     */
    public final int compositingStrategy;
    public float pivotX;
    public float pivotY;
    public float scaleX;
    public float scaleY;
    public float translationX;
    public float elevation;
    public float rotationX;
    public float rotationZ;
    public boolean clip;
    public long pivotOffset;
    public long position;
    public float cameraDistance;
    /**
     * Allocated on the first call to L and reused afterwards.
     */
    public Matrix matrix;
    public int blendMode;
    public boolean hasOutline;
    /**
     * Holds the last clip-to-bounds value that updateClipState sent to OutlineClipUpdater; it is
     * compared there to skip repeated calls.
     */
    public boolean appliedOutlineClip;
    /**
     * Holds the last clip-to-outline value that updateClipState sent to ClipUpdater.
     */
    public boolean appliedClip;

    public RenderNodeGraphicsLayer() {
        super();
        c1_2 params = new c1_2();
        b0.a_2 holder = new b0.a_2();
        this.drawParams = params;
        this.canvasHolder = holder;
        // The node is created first, then passed to RenderNodeInitializer, then set up with layer
        // type 0. Type 0 takes the default branch of applyRenderLayerType: OffscreenLayerDisabler
        // plus EventDatabase.
        RenderNode node = ContractItemRenderer.create();
        this.renderNode = node;
        this.size = 0;
        RenderNodeInitializer.initialize(node);
        applyRenderLayerType(node, 0);
        this.alpha = 1f;
        this.compositingStrategy = 3;
        this.scaleX = 1f;
        this.scaleY = 1f;
        int defaultColor = g1_2.g;
        // pivotOffset and position start at the same constant; z and D return it until y or B
        // replace it.
        this.pivotOffset = -72057594037927936L;
        this.position = -72057594037927936L;
        this.cameraDistance = 8f;
        this.blendMode = 0;
    }

    /**
     * Three cases. Value 1 applies OffscreenLayerEnabler and EventDatabase. Value 2 applies
     * OffscreenLayerDisabler and OverlapDisabler. Any other value, such as the constructor's 0,
     * applies OffscreenLayerDisabler and EventDatabase.
     */
    public static void applyRenderLayerType(RenderNode node, int blendMode) {
        boolean isOffscreen;
        if (blendMode == 1) {
            isOffscreen = true;
        } else {
            isOffscreen = false;
        }

        boolean isModulate = false;
        if (isOffscreen) {
            OffscreenLayerEnabler.apply(node);
            EventDatabase.apply(node);
        } else {
            if (blendMode == 2) {
                isModulate = true;
            }
            if (isModulate) {
                OffscreenLayerDisabler.apply(node);
                OverlapDisabler.apply(node);
            } else {
                OffscreenLayerDisabler.apply(node);
                EventDatabase.apply(node);
            }
        }
    }

    @Override
    public float a() {
        return this.alpha;
    }

    @Override
    public void b(float alpha) {
        // Every setter below follows this order: store the field, then forward the same value with
        // the node to a helper. Getters such as a return only the stored field.
        this.alpha = alpha;
        FileStorage.apply(this.renderNode, alpha);
    }

    @Override
    public boolean c() {
        return this.clip;
    }

    @Override
    public void d(float rotationZ) {
        this.rotationZ = rotationZ;
        androidx.compose.ui.graphics.c_2.b(this.renderNode, rotationZ);
    }

    @Override
    public void e() {
        // Render effects on a RenderNode exist from API 31, so below it this does nothing; from 31
        // on, null is passed with the node to RenderEffectUpdater.
        if (Build.VERSION.SDK_INT >= 31) {
            RenderEffectUpdater.instance.apply(this.renderNode, null);
        }
    }

    @Override
    public void f(float translationX) {
        this.translationX = translationX;
        TranslationXUpdater.apply(this.renderNode, translationX);
    }

    @Override
    public void g(float pivotX) {
        this.pivotX = pivotX;
        PivotXUpdater.apply(this.renderNode, pivotX);
    }

    /**
     * h, t and G do nothing in this class.
     */
    @Override
    public void h() {
    }

    @Override
    public int i() {
        // Always 3, because the field is final and set only in the constructor.
        return this.compositingStrategy;
    }

    @Override
    public void j(float scaleY) {
        this.scaleY = scaleY;
        ReviewPromptListener.apply(this.renderNode, scaleY);
    }

    @Override
    public void k(float scaleX) {
        this.scaleX = scaleX;
        EmptyLambdas.apply(this.renderNode, scaleX);
    }

    @Override
    public void l(float elevation) {
        this.elevation = elevation;
        ElevationUpdater.apply(this.renderNode, elevation);
    }

    @Override
    public void m(float cameraDistance) {
        this.cameraDistance = cameraDistance;
        SurfaceCardUpdater.apply(this.renderNode, cameraDistance);
    }

    @Override
    public void n(float rotationX) {
        this.rotationX = rotationX;
        androidx.compose.ui.graphics.d_2.b(this.renderNode, rotationX);
    }

    @Override
    public void o(float pivotY) {
        this.pivotY = pivotY;
        DashboardSectionKt.apply(this.renderNode, pivotY);
    }

    @Override
    public void p() {
        // Drops the node's recorded display list, so q returns false until E records again.
        this.renderNode.discardDisplayList();
    }

    @Override
    public boolean q() {
        return this.renderNode.hasDisplayList();
    }

    @Override
    public void r(Outline outline) {
        // hasOutline must be set before updateClipState, which reads it; a null outline turns an
        // active clip into a bounds clip.
        ClickAndHoldHandler.apply(this.renderNode, outline);
        boolean present;
        if (outline != null) {
            present = true;
        } else {
            present = false;
        }

        this.hasOutline = present;
        this.updateClipState();
    }

    @Override
    public float s() {
        return this.scaleX;
    }

    @Override
    public void t() {
    }

    @Override
    public int u() {
        return this.blendMode;
    }

    @Override
    public float v() {
        return this.rotationZ;
    }

    @Override
    public float w() {
        return this.translationX;
    }

    @Override
    public void x(long pivotOffset) {
        // Sets the node's pivot without storing pivotOffset, so z still returns what y last
        // stored. When jh.r_2.j is true the pivot goes through EventParams.resetPivot. Otherwise
        // the values a0.c_2.d and a0.c_2.e take from the long become pivot X and Y.
        boolean unspecified = jh.r_2.j(pivotOffset);
        RenderNode node = this.renderNode;
        if (unspecified) {
            EventParams.resetPivot(node);
        } else {
            RenderNodePivotX.setPivotX(node, a0.c_2.d(pivotOffset));
            RenderNodePivotY.setPivotY(node, a0.c_2.e(pivotOffset));
        }
    }

    @Override
    public void y(long pivotOffset) {
        // Stored as given, while the node gets the value after m_2.p converts it; B handles
        // position the same way.
        this.pivotOffset = pivotOffset;
        androidx.compose.ui.graphics.b_2.b(this.renderNode, androidx.compose.foundation.text.input.internal.m_2.p(pivotOffset));
    }

    @Override
    public long z() {
        return this.pivotOffset;
    }

    @Override
    public void A(boolean clip) {
        this.clip = clip;
        this.updateClipState();
    }

    @Override
    public void B(long position) {
        this.position = position;
        PositionUpdater.apply(this.renderNode, androidx.compose.foundation.text.input.internal.m_2.p(position));
    }

    @Override
    public float C() {
        return this.pivotX;
    }

    @Override
    public long D() {
        return this.position;
    }

    /**
     * Recording sequence: beginRecording, point the shared wrapper at the recording canvas, refill
     * the draw state, and run block with the holder. The previous canvas is then put back, but
     * only when block returns normally. endRecording runs in finally, so the node leaves recording
     * mode even if block throws.
     */
    @Override
    public void E(t0.b_2 density, LayoutDirection layoutDirection, androidx.compose.ui.graphics.layer.a_2 parentLayer, l_2<? super b0.e_2, q_2> block) {
        b0.a_2 holder = this.canvasHolder;
        RenderNode node = this.renderNode;
        RecordingCanvas canvas = node.beginRecording();

        try {
            c1_2 params = this.drawParams;
            androidx.compose.ui.graphics.g0_2 wrapper = params.a;
            Canvas previousCanvas = wrapper.a;
            wrapper.a = canvas;
            a_2$b drawState = holder.b;
            drawState.h(density);
            drawState.j(layoutDirection);
            drawState.b = parentLayer;
            drawState.a(this.size);
            drawState.g(wrapper);
            block.invoke(holder);
            params.a.a = previousCanvas;
        } finally {
            node.endRecording();
        }
    }

    @Override
    public float F() {
        return this.cameraDistance;
    }

    @Override
    public void G() {
    }

    @Override
    public void H(long size, int mutableSize, int left) {
        // mutableSize serves as the left edge and left as the top. The right edge is mutableSize
        // plus the upper 32 bits of size, and the bottom is left plus t0.k_2.c(size). For example,
        // upper bits of 200 with mutableSize 10 give a right edge of 210.
        int bottom = t0.k_2.c(size) + left;
        ConfirmationActionsLambda.setBounds(this.renderNode, mutableSize, left, (int)(size >> 32) + mutableSize, bottom);
        this.size = q5.f_2.d(size);
    }

    @Override
    public float I() {
        return this.elevation;
    }

    @Override
    public float J() {
        return this.rotationX;
    }

    @Override
    public void K(int blendMode) {
        // Stores blendMode, then takes the offscreen path if blendMode is 1 or compositingStrategy
        // is not 3. With the fixed strategy of 3, K(2) reaches applyRenderLayerType(node, 2) and
        // K(0) reaches the default branch.
        this.blendMode = blendMode;
        boolean useOffscreen = false;
        boolean isOffscreenMode;
        if (blendMode == 1) {
            isOffscreenMode = true;
        } else {
            isOffscreenMode = false;
        }

        boolean isAutoStrategy;
        if (!isOffscreenMode) {
            if (this.compositingStrategy == 3) {
                isAutoStrategy = true;
            } else {
                isAutoStrategy = false;
            }

            if (isAutoStrategy ^ true) {
                useOffscreen = true;
            }
        } else {
            useOffscreen = true;
        }

        RenderNode node = this.renderNode;
        if (useOffscreen) {
            applyRenderLayerType(node, 1);
        } else {
            applyRenderLayerType(node, blendMode);
        }
    }

    @Override
    public Matrix L() {
        // Returns the same Matrix instance on every call, refilled from the node each time, so a
        // caller that keeps it sees it overwritten on the next call to L.
        Matrix current = this.matrix;
        Matrix result = current;
        if (current == null) {
            result = new Matrix();
            this.matrix = result;
        }

        this.renderNode.getMatrix(result);
        return result;
    }

    @Override
    public float M() {
        return this.pivotY;
    }

    @Override
    public float N() {
        return this.scaleY;
    }

    @Override
    public void O(b1_2 canvas) {
        // Replays the node's display list into the platform canvas that h0_2.a yields for canvas;
        // nothing appears until E has recorded.
        androidx.compose.ui.graphics.h0_2.a(canvas).drawRenderNode(this.renderNode);
    }

    /**
     * At most one of the two flags is true: clip without an outline clips to bounds, clip with an
     * outline clips to the outline, and no clip turns both off. Each flag is sent only when it
     * differs from its applied field. Example: with clip set, adding an outline moves the bounds
     * flag from true to false and the outline flag from false to true, so each helper is called
     * once.
     */
    public final void updateClipState() {
        boolean clipToBounds;
        if (this.clip && !this.hasOutline) {
            clipToBounds = true;
        } else {
            clipToBounds = false;
        }

        boolean clipToOutline;
        if (this.clip && this.hasOutline) {
            clipToOutline = true;
        } else {
            clipToOutline = false;
        }

        if (clipToBounds != this.appliedOutlineClip) {
            this.appliedOutlineClip = clipToBounds;
            OutlineClipUpdater.apply(this.renderNode, clipToBounds);
        }

        if (clipToOutline != this.appliedClip) {
            this.appliedClip = clipToOutline;
            ClipUpdater.apply(this.renderNode, clipToOutline);
        }
    }
}
