/*
 * Given an OnboardingView, calls onFinished and returns Unit; it holds no state, so one instance
 * can be reused.
 */
package nl.fennotec.app.presentation.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnboardingFinishAction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((OnboardingView) obj).onFinished();
        return Unit.INSTANCE;
    }
}
