/*
 * Serves two cards with one class: the stored kind picks which composable to re-run with the two
 * untyped arguments it holds. The first argument is the card's data and the second is its click
 * callback. Both are cast back to concrete types inside invoke.
 */
package nl.fennotec.app.dashboard.allinone.tv

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.dashboard.compose.ExtraCreditCard as TvDetailsSection
import dashboard2.CreditStatus

// Shared restart lambda: kind 0 restarts PinCard, any other kind restarts TvDetailsSection.
class TvCardLambda(
    val first: Any,
    val second: Function<*>,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The caller must pair kind with matching arguments. For example, kind 0 with first = "1234"
     * casts first to String, while kind 1 with that same String throws ClassCastException at the
     * cast to CreditStatus.
     */
    override fun invoke(
        composer: Composer,
        force: Int,
    ) = when (kind) {
        // Only the value 0 selects PinCard. Every other value, negative ones included, falls
        // through to TvDetailsSection.
        0 -> {
            // The callback is cast to a no-argument function because PinCard takes one for
            // onClickChangePin. The suppression only silences the compiler's unchecked-cast
            // warning.
            @Suppress("UNCHECKED_CAST")
            PinCard(
                pin = first as String,
                onClickChangePin = second as () -> Unit,
                modifier = modifier,
                composer = composer,
                changedFlags = updateChangedFlags(changedFlags or 1),
                defaultFlags = defaultFlags,
            )
        }

        else -> {
            // In this branch the callback must accept the same CreditStatus that was stored in
            // first, since TvDetailsSection passes its model back through onClick.
            @Suppress("UNCHECKED_CAST")
            TvDetailsSection(
                creditUIModel = first as CreditStatus,
                onClick = second as (CreditStatus) -> Unit,
                modifier = modifier,
                composer = composer,
                changedFlags = updateChangedFlags(changedFlags or 1),
                defaultFlags = defaultFlags,
            )
        }
    }
}
