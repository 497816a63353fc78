package nl.fennotec.app.generic.compose.pullrefresh;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.k_2;
import androidx.compose.runtime.DerivedSnapshotState;
import androidx.compose.runtime.n1_2;
import androidx.compose.runtime.t2_2;

import core.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nl.fennotec.app.deeplink.DeeplinkDependencyProvider;

public final class PullRefreshState {
    public final DerivedSnapshotState progressState;
    public final Animatable<Float, k_2> offset;
    public final n1_2 refreshEnabled;
    public final n1_2 refreshing;

    /**
     * Refresh starts out disabled and the offset starts at zero. Only the refreshing flag comes
     * from the caller.
     */
    public PullRefreshState(boolean refreshing) {
        this.refreshing = t2_2.i(refreshing);
        this.offset = androidx.compose.animation.core.a_2.a(0.0F);
        this.refreshEnabled = t2_2.i(false);
        // The derived state created here is not stored, so nothing keeps a reference to it.
        t2_2.g(new CanRefreshPredicate(this, refreshing));
        this.progressState = t2_2.g(new DeeplinkDependencyProvider(1, this));
    }

    public final float getOffset() {
        return ((Number) this.offset.e()).floatValue();
    }

    public final boolean isRefreshing() {
        return ((Boolean) this.refreshing.getValue()).booleanValue();
    }

    /**
     * The delta is added to the current offset without clamping. A suspended result is passed on
     * so the caller's coroutine resumes once the offset has been set.
     */
    public final Object dragBy(float delta, kotlin.coroutines.c_2<? super Unit> continuation) {
        float floatValue = ((Number) this.offset.e()).floatValue();
        Object e2 = this.offset.g(new Float(floatValue + delta), continuation);
        if (e2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return e2;
        }
        return Unit.INSTANCE;
    }
}
