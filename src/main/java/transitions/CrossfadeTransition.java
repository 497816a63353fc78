/*
 * Shows an image request's result on a DrawableTarget by crossfading from the target's current
 * drawable. CrossfadeFactory chooses per request: results that are not o_2, and o_2 results whose
 * c is DataSource.MEMORY_CACHE, get a DirectTransition with no animation. All other requests get a
 * CrossfadeTransition built from the factory's duration and flag.
 */
package transitions;

import android.graphics.drawable.Drawable;

import coil.decode.DataSource;
import coil.request.e_2;
import coil.request.h;
import coil.request.o_2;

import drawables.CrossfadeDrawable;

public final class CrossfadeTransition implements Transition {
    public final DrawableTarget target;
    public final h request;
    public final int durationMillis;
    public final boolean preserveExisting;

    /**
     * The fields are assigned before the check, and a duration of zero or below throws
     * IllegalArgumentException.
     */
    public CrossfadeTransition(DrawableTarget target, h request, int durationMillis, boolean preserveExisting) {
        this.target = target;
        this.request = request;
        this.durationMillis = durationMillis;
        this.preserveExisting = preserveExisting;
        if (!(durationMillis > 0)) {
            throw new IllegalArgumentException("durationMillis must be > 0.".toString());
        }
    }

    public final void execute() {
        DrawableTarget drawableTarget = this.target;
        // The drawable still on the target becomes the starting image of the fade.
        Drawable previousDrawable = drawableTarget.getDrawable();
        h request = this.request;
        // The fifth argument is true unless the request is an o_2 whose g is set.
        CrossfadeDrawable state = new CrossfadeDrawable(previousDrawable, request.a(), request.b().C, this.durationMillis, !(request instanceof o_2) || !((o_2) request).g, this.preserveExisting);
        // An o_2 request delivers the crossfade to onSuccess and an e_2 request delivers it to
        // onError; any other request type delivers nothing.
        if (request instanceof o_2) {
            drawableTarget.onSuccess(state);
        } else if (request instanceof e_2) {
            drawableTarget.onError(state);
        }
    }

    public static final class CrossfadeFactory implements TransitionFactory {
        public final int durationMillis;
        public final boolean preserveExisting;

        public CrossfadeFactory() {
            this(0, 3);
        }

        /**
         * The second parameter acts as a bit mask despite its name: bit 1 replaces the duration
         * with 100. The no-argument constructor passes (0, 3), so the default duration is 100;
         * (250, 0) keeps 250, and (0, 0) throws.
         */
        public CrossfadeFactory(int durationMillis, int preserveExisting) {
            int duration = 100;
            if ((preserveExisting & 1) != 0) {
                durationMillis = duration;
            }
            this.durationMillis = durationMillis;
            // The flag is always false, whatever the arguments.
            this.preserveExisting = false;
            if (!(durationMillis > 0)) {
                throw new IllegalArgumentException("durationMillis must be > 0.".toString());
            }
        }

        public final Transition create(DrawableTarget target, h request) {
            if (!(request instanceof o_2)) {
                return new DirectTransition(target, request);
            } else if (((o_2) request).c == DataSource.MEMORY_CACHE) {
                return new DirectTransition(target, request);
            } else {
                return new CrossfadeTransition(target, request, durationMillis, preserveExisting);
            }
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CrossfadeFactory)) {
                return false;
            }
            CrossfadeFactory crossfadeFactory = (CrossfadeFactory) other;
            if (this.durationMillis == crossfadeFactory.durationMillis && this.preserveExisting == crossfadeFactory.preserveExisting) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            // Adds the flag's hash to 31 times the duration; for the default factory this gives
            // 100*31 + 1237 = 4337.
            return Boolean.hashCode(this.preserveExisting) + (this.durationMillis * 31);
        }
    }
}
