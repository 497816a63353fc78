/*
 * Shows the cross-sell page held by the view model and turns its URL events into calls that use
 * the host fragment's context. The page state is collected as Compose state, and nothing is drawn
 * while it is null. The content is one scrolling column: a title, an embedded Android view, one
 * Android view per offer, and then an optional footer, an optional advantages header and an
 * optional advantages grid. An optional present circle is drawn over the bottom-end corner. Offer
 * and present taps pass a string back to the callbacks the caller supplies.
 */
package nl.fennotec.app.crosssell

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.k_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jalsanix.utility.poser.extension.retrieveAsEffect
import compose.Dimens
import app.crosssell2.CrossSellAdvantage
import app.crosssell2.CrossSellOffer
import app.crosssell2.CrossSellPresent
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.HeadlineText
import nl.fennotec.app.generic.compose.composable.MutedText
import nl.fennotec.app.generic.compose.composable.OnyxText
import nl.fennotec.app.generic.compose.composable.UppercaseOnyxAltText
import nl.fennotec.app.generic.compose.composable.UppercaseOnyxText
import nl.fennotec.app.generic.compose.extension.padding
import nl.fennotec.app.presentation.crosssell.CrossSellEvent
import nl.fennotec.app.presentation.crosssell.CrossSellViewModel
import renleria.RenleRiaScreen
import app.crosssell4.CrossSellPageUiModel

@Composable
internal fun CrossSellScreen(
    viewModel: CrossSellViewModel,
    navigator: CrossSellFragmentHolder,
    modifier: Modifier = Modifier
) {
    // Collecting as state recomposes the screen on each new page emission, and the value can be
    // null.
    val uiModel by viewModel.page.collectAsState()
    // Each event from eventFlow is handled in this lambda, and the when has a single branch,
    // OpenUrl.
    viewModel.eventFlow.retrieveAsEffect { action ->
        when (action) {
            is CrossSellEvent.OpenUrl -> {
                // A fragment has no context when it is not attached, so in that case the URL is
                // dropped without any call.
                navigator.fragment.context?.let { k_2.s(it, action.url) }
            }
        }
    }

    // Until a non-null page arrives, not even RenleRiaScreen is composed.
    uiModel?.let { model ->
        RenleRiaScreen(true, Modifier.fillMaxSize(), showNoAccessDialog = false) {
            // The caller's modifier goes to the content box, while RenleRiaScreen itself always
            // fills the maximum size.
            CrossSellContent(
                modifier = modifier,
                uiModel = model,
                onOfferClicked = viewModel::onOfferClicked,
                onPresentClicked = viewModel::onPresentClicked
            )
        }
    }
}

@Composable
fun CrossSellContent(
    uiModel: CrossSellPageUiModel,
    onOfferClicked: (String) -> Unit,
    onPresentClicked: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // BottomEnd alignment, together with composing the present circle after the column, places the
    // circle on top of the column's bottom-right corner.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomEnd
    ) {
        // Only this column scrolls, so the present circle, which sits outside it, stays fixed
        // while the page moves underneath.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .padding(Dimens.spacingLarge)
        ) {
            // run makes the page the receiver, so title, offers, footer and the advantage fields
            // are read from it.
            uiModel.page.run {
                UppercaseOnyxText(
                    text = title
                )
                // The factory instance is remembered across recompositions, but a new binder is
                // built from the current uiModel on every recomposition and passed as update.
                AndroidView(
                    factory = remember { CrossSellViewFactory() },
                    modifier = Modifier.padding(marginBottom = Dimens.spacingLarge),
                    update = CrossSellBinder(0, uiModel)
                )
                PresentList(presents = offers, onOfferClicked = onOfferClicked, modifier = Modifier.fillMaxWidth())
                // Each optional section is left out entirely when its value is null, and its
                // bottom spacing goes with it.
                footer?.let { MutedText(text = it, modifier = Modifier.padding(marginBottom = Dimens.spacingLarge)) }
                advantagesHeader?.let {
                    UppercaseOnyxAltText(text = it, modifier = Modifier.padding(marginBottom = Dimens.spacingLarge))
                }
                advantages?.let { adv ->
                    OfferRows(
                        modifier = Modifier.fillMaxWidth().padding(marginBottom = Dimens.spacingLarge),
                        advantages = adv
                    )
                }
            }
        }
        // The present circle is composed only when the page has a present.
        uiModel.page.present?.let {
            PresentCircle(
                present = it,
                onPresentClicked = onPresentClicked,
                modifier = Modifier.padding(end = Dimens.spacingLarge, bottom = Dimens.spacingLarge)
            )
        }
    }
}

/**
 * Round yellow button for the optional present; a tap passes the present info URL, if any, to the callback.
 */
@Composable
fun PresentCircle(
    present: CrossSellPresent,
    onPresentClicked: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // getDimension returns pixels, so dividing by the density gives dp; for example, 240 px at
    // density 3.0 becomes 80.dp. A tap with a null infoUrl calls nothing, but the circle is still
    // clickable.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .size(
                (context
                    .resources
                    .getDimension(R.dimen.cross_sell_present_circle_size) / density.density).dp
            )
            .clip(CircleShape)
            .clickable { present.infoUrl?.let(onPresentClicked) }
            .background(colorResource(R.color.primary_yellow))
            .padding(Dimens.spacingLarge)
    ) {
        // The description is always shown, while the value line appears only when it is non-null.
        HeadlineText(text = present.description, textAlign = TextAlign.Center)
        present.value?.let {
            OnyxText(
                text = it,
                modifier = Modifier.padding(marginBottom = Dimens.spacingSmall)
            )
        }
    }
}

/**
 * Stacks one Android view per offer, and each one gets a factory built from that offer and the
 * click callback. These factories are not remembered, unlike the other AndroidView factories here.
 */
@Composable
fun PresentList(
    presents: List<CrossSellOffer>,
    onOfferClicked: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // index % 2 == 0 gives alternating flags; for three offers the binders receive true,
        // false, true.
        presents.forEachIndexed { index, offer ->
            AndroidView(
                factory = OfferViewFactory(onOfferClicked, offer),
                modifier = Modifier.fillMaxWidth(),
                update = CrossSellOfferBinder(index % 2 == 0, offer)
            )
        }
    }
}

/**
 * Lays out the advantages in rows of equal-width cells, with three cells per row.
 */
@Composable
fun OfferRows(
    advantages: List<CrossSellAdvantage>,
    modifier: Modifier = Modifier
) {
    // The same chunkSize drives both the chunking and the number of filler spacers, so the two
    // always agree.
    val chunkSize = 3
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center
    ) {
        // With seven advantages, chunked(3) yields rows of 3, 3 and 1, and the last row gets two
        // spacers. An empty list yields no rows.
        advantages.chunked(chunkSize).forEach { rowAdvantages ->
            Row(modifier = Modifier.fillMaxWidth()) {
                // Every cell has weight 1f, so each full row splits the width into three equal
                // parts.
                rowAdvantages.forEach { advantage ->
                    AndroidView(
                        factory = remember { AdvantageViewFactory() },
                        modifier = Modifier.weight(1f),
                        update = AdvantageBinder(advantage)
                    )
                }

                // Fill up an incomplete row so every item keeps the same width
                repeat(chunkSize - rowAdvantages.size) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
