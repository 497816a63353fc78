/*
 * Draws the advice-information content for a composable slot, reading the advice model from its
 * holder on each invocation. A pass whose masked change bits equal 2 while the composer is
 * skipping jumps straight to the end of its group.
 */
package nl.fennotec.app.dashboard.energy.editmonthly.adviceinfo;

import app.advice.AdviceInformationUIModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.a3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdviceInfoBody implements Function2 {
    public final a3_2<AdviceInformationUIModel> $advice;

    public AdviceInfoBody(a3_2<AdviceInformationUIModel> advice) {
        this.$advice = advice;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AdviceInformationUIModel adviceInformationUIModel = this.$advice.getValue();
            // A null model draws nothing, so the slot stays empty until advice data is present.
            if (adviceInformationUIModel != null) {
                AdviceInformationKt.AdviceInformationContent(adviceInformationUIModel, null, composer, 0, 2);
            }
        }
        return Unit.INSTANCE;
    }
}
