/*
 * Lets one function-object class stand for three different no-argument actions: kind picks the
 * branch, and target is cast to the type that branch needs, so a kind paired with the wrong target
 * fails with a ClassCastException.
 */
package nl.fennotec.app.dashboard.energy.free.composable

import androidx.compose.runtime.f1_2
import androidx.compose.runtime.r1_2
import app.iban.EditIbanSuccessfulArgs
import nl.fennotec.app.domain.product.payment.model.PaymentDetails
import nl.fennotec.app.more.iban.EditIbanSuccesfulActivity
import nl.fennotec.app.presentation.dashboard.allinone.voip.VoipDetailsViewModel

class DispatchingAction(
    val kind: Int,
    val target: Any?,
) : () -> Any? {
    /**
     * Kinds 0 and 1 have their own branches, and every other value, such as 2 or -1, falls to the
     * VoipDetailsViewModel branch.
     */
    override operator fun invoke(): Any? =
        when (kind) {
            0 -> (target as f1_2<Boolean>).setValue(true)

            1 -> (target as EditIbanSuccesfulActivity).run {
                p9.a_2.p(
                    EditIbanSuccessfulArgs(
                        intent.getSerializableExtra("EDIT_IBAN_NEW_IBAN_KEY") as PaymentDetails,
                    ),
                )
            }

            else ->
                (target as VoipDetailsViewModel)
                    .run {
                        fetchVoipDetails(false)
                        // This branch refreshes first, and the value from r1_2.c is what invoke
                        // returns.
                        r1_2.c(voipPackagesState)
                    }
        }
}
