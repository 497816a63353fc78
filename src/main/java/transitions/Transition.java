package transitions;

import coil.request.h;

/**
 * An interface for animating the display of a drawable.
 */
public interface Transition {
    void execute();

    /**
    A factory that creates [Transition]s.
     */
    public interface TransitionFactory {
        /**
         * Shared default factory, which applies results without animation.
         */
        DirectTransition.DirectTransitionFactory DEFAULT = new DirectTransition.DirectTransitionFactory();

        Transition create(DrawableTarget target, h request);

    }
}
