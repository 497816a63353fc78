/*
 * Hands a request's result to a DrawableTarget at once, without animation. DirectTransitionFactory
 * builds one per request and serves as the shared TransitionFactory.DEFAULT.
 */
package transitions;

import coil.request.e_2;
import coil.request.h;
import coil.request.o_2;

public final class DirectTransition implements Transition {
    public final DrawableTarget target;
    public final h request;

    public DirectTransition(DrawableTarget target, h request) {
        this.target = target;
        this.request = request;
    }

    public final void execute() {
        h request = this.request;
        boolean isSuccess = request instanceof o_2;
        DrawableTarget drawableTarget = this.target;
        if (isSuccess) {
            // An o_2 request passes its a field to onSuccess and an e_2 request passes request.a()
            // to onError; other request types reach neither callback.
            drawableTarget.onSuccess(((o_2) request).a);
        } else if (request instanceof e_2) {
            drawableTarget.onError(request.a());
        }
    }

    public static final class DirectTransitionFactory implements TransitionFactory {
        public final Transition create(DrawableTarget target, h request) {
            return new DirectTransition(target, request);
        }

        /**
         * The factory holds no state, so every instance equals every other, and hashCode uses the
         * class hash to stay consistent with that.
         */
        public final boolean equals(Object other) {
            return other instanceof DirectTransition.DirectTransitionFactory;
        }

        public final int hashCode() {
            return DirectTransition.DirectTransitionFactory.class.hashCode();
        }
    }
}
