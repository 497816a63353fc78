package nl.fennotec.app.dashboard.allinone.tv

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import nl.fennotec.app.generic.compose.composable.orDefault
import tvdetails.TvDetailsUIModel as TvDetailsUiModel

// The TV details cards of TvDetailsScreen.kt as their compiled (lowered) restart lambdas call them:
// by the compiled code's names (PinCard is ReceiverCard, NumberCard is SubscriptionCountCard,
// PinAndNumberCards is PackageSummaryCards, ReceiversCard is ReceiverCountCard), with the composer,
// the changed flags and the default bits (the modifier's bit set: modifier at its default).

/** [ReceiverCard]; bit 4 of [defaultFlags]: modifier at its default. */
fun PinCard(
    pin: String,
    onClickChangePin: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changedFlags: Int,
    defaultFlags: Int,
) = LoweredCalls.compose(composer) { ReceiverCard(pin, onClickChangePin, modifier.orDefault(defaultFlags, 2)) }

/** [SubscriptionCountCard]; bit 2 of [defaultFlags]: modifier at its default. */
fun NumberCard(
    number: String,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changedFlags: Int,
    defaultFlags: Int,
) = LoweredCalls.compose(composer) { SubscriptionCountCard(number, modifier.orDefault(defaultFlags, 1)) }

/** [PackageSummaryCards]; bit 8 of [defaultFlags]: modifier at its default. */
fun PinAndNumberCards(
    pin: String,
    number: String,
    onClickChangePin: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changedFlags: Int,
    defaultFlags: Int,
) = LoweredCalls.compose(composer) { PackageSummaryCards(pin, number, onClickChangePin, modifier.orDefault(defaultFlags, 3)) }

/** [ReceiverCountCard]; bit 8 of [defaultFlags]: modifier at its default. */
fun ReceiversCard(
    state: TvDetailsUiModel.ReceiversCardState,
    onAppendClick: () -> Unit,
    onRemoveClick: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changedFlags: Int,
    defaultFlags: Int,
) = LoweredCalls.compose(composer) { ReceiverCountCard(state, onAppendClick, onRemoveClick, modifier.orDefault(defaultFlags, 3)) }

/**
 * [RecordingCard]; the compiled card hands its click the card's state rather than the switch's
 * new value (which is the opposite of state.enabled). Bit 4 of [defaultFlags]: modifier at its
 * default.
 */
fun RecordingCard(
    state: TvDetailsUiModel.RecordingCardState,
    onClick: (TvDetailsUiModel.RecordingCardState) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changedFlags: Int,
    defaultFlags: Int,
) = LoweredCalls.compose(composer) { RecordingCard(state, { onClick(state) }, modifier.orDefault(defaultFlags, 2)) }
