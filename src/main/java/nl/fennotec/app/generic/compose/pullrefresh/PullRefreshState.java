/*
 * Holds the pull-to-refresh state: whether a refresh is running, whether refresh is enabled, and
 * the indicator offset animated by animatable. Drags move the offset relative to its current
 * value, and progressState is derived from this state.
 */
package nl.fennotec.app.generic.compose.pullrefresh;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nl.fennotec.app.deeplink.DeeplinkDependencyProvider;

public final class PullRefreshState {
    public final State<Boolean> progressState;
    public final Animatable<Float, AnimationVector1D> animatable;
    public final MutableState<Boolean> refreshEnabled;
    public final MutableState<Boolean> refreshing;

    public PullRefreshState(boolean refreshing) {
        // Seeded with the constructor argument, so a state built with true starts out refreshing.
        this.refreshing = t2_2.i(refreshing);
        // The offset starts at 0 and changes only through dragBy here.
        this.animatable = androidx.compose.animation.core.a_2.a(0.0F);
        this.refreshEnabled = t2_2.i(false);
        t2_2.g(new CanRefreshPredicate(this, refreshing));
        this.progressState = t2_2.g(new DeeplinkDependencyProvider(1, this));
    }

    public final float getOffset() {
        return ((Number) this.animatable.getValue()).floatValue();
    }

    public final boolean isRefreshing() {
        return ((Boolean) this.refreshing.getValue()).booleanValue();
    }

    /**
     * Adds delta to the current offset without animating, so an offset of 30 dragged by -10 snaps
     * to 20. A suspending snap returns the COROUTINE_SUSPENDED marker so the coroutine machinery
     * resumes the caller; otherwise Unit.
     */
    public final Object dragBy(float delta, kotlin.coroutines.Continuation<? super Unit> continuation) {
        float floatValue = ((Number) this.animatable.getValue()).floatValue();
        Object e2 = this.animatable.snapTo(new Float(floatValue + delta), continuation);
        if (e2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return e2;
        }
        return Unit.INSTANCE;
    }
}
