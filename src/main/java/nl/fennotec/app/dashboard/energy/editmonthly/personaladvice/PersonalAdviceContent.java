/*
 * Renders the personal-advice content from a holder of PersonalAdviceUiModel, and draws nothing
 * while the model is null. When a model is present, two fresh callback objects wrapping the
 * captured PersonalAdviceViewModel are handed to PersonalAdviceContent, so user actions inside
 * that content reach the view model.
 */
package nl.fennotec.app.dashboard.energy.editmonthly.personaladvice;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.a3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice.PersonalAdviceViewModel;

import app.advice2.PersonalAdviceUiModel;

public final class PersonalAdviceContent implements Function2 {
    public final a3_2<PersonalAdviceUiModel> $advice;
    public final PersonalAdviceViewModel $viewModel;

    public PersonalAdviceContent(a3_2<PersonalAdviceUiModel> advice, PersonalAdviceViewModel viewModel) {
        this.$advice = advice;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // This is the skip test written the other way round: the body runs unless the mask bits 0,
        // 1 and 3 equal exactly 2 and the composer is skipping. For example, 6 & 11 = 2 can skip,
        // but 7 & 11 = 3 cannot.
        if ((((Number) p2).intValue() & 11) != 2 || !composer.getSkipping()) {
            PersonalAdviceUiModel personalAdviceUiModel = this.$advice.getValue();
            if (personalAdviceUiModel != null) {
                PersonalAdviceScreenKt.PersonalAdviceContent(
                        personalAdviceUiModel,
                        new PersonalAdviceScreenKt$PersonalAdviceScreen$2$2$1$1(this.$viewModel),
                        new PersonalAdviceScreenKt$PersonalAdviceScreen$2$2$1$2(this.$viewModel),
                        null,
                        composer,
                        0,
                        8);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
