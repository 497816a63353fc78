/*
 * A single callback, onFinished, invoked by both the finish and the skip actions.
 */
package nl.fennotec.app.presentation.onboarding;

public interface OnboardingView {
    void onFinished();
}
