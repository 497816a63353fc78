/*
 * Shows the monthly-amount error string as BodyText in the onyx color, padded with
 * Dimens.textSpacing, unless the changed check selects the composer.w() path.
 */
package app.dashboard2

import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.i_2
import compose.Dimens
import nl.fennotec.app.generic.compose.composable.BodyTextKt
import nl.fennotec.app.generic.compose.extension.ModifierExtensionsKt

object MonthlyAmountErrorContent : (l_2, i_2, Int) -> Unit {

    override fun invoke(scope: l_2, composer: i_2, changed: Int) {
        if ((changed and 81) == 16 && composer.t()) {
            composer.w()
        } else {
            // For example, changed = 16 gives 16 and 81 = 16, so this call is bypassed whenever
            // composer.t() is true. With changed = 0 the mask gives 0, so this call always runs.
            BodyTextKt.BodyText(
                androidx.compose.foundation.a0_2.t(nl.fennotec.app.R.string.energy_dashboard_monthly_amount_error_body, composer),
                ModifierExtensionsKt.padding(androidx.compose.ui.f_2.a_2.b, 0.0f, Dimens.textSpacing, 0.0f, 5),
                m0.b_2.a(nl.fennotec.app.R.color.onyx, composer),
                0, false, 0, 0, null, false, composer, 0, 504
            )
        }
    }
}
