/*
 * Builds the Compose screen for the price-cap view, with a back toolbar over a body that shows
 * either gas or electricity usage. MelreRoScreen wraps Content in a Scaffold. Content collects the
 * view model's uiState and latest event model, then draws MelreRoBody inside UiStateCard.
 * MelreRoBody picks one usage item from melreRoToggle and which items are present.
 * MelreRoDetailsCard then draws progress, an explanation, a mandate toggle or a no-smart-meter
 * note, depending on MelreRoState. Every user action goes back to the view model through method
 * references, and the only state held here is the scroll position.
 */
package nl.fennotec.app.dashboard.energy.melrero

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import kotlinx.collections.immutable.toImmutableList

import app.melrero.model.MelreRoItemUIModel
import app.melrero.model.MelreRoUIModel
import compose.Dimens
import compose.Typography
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.energy.model.melrero.MelreRoState
import nl.fennotec.app.generic.compose.composable.AnnotatedStringText
import nl.fennotec.app.generic.compose.composable.BTButtonCard
import nl.fennotec.app.generic.compose.composable.BTCard
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.BudgetText
import nl.fennotec.app.generic.compose.composable.CaptionText
import nl.fennotec.app.generic.compose.composable.ClickableLabel
import nl.fennotec.app.generic.compose.composable.ProgressBar
import nl.fennotec.app.generic.compose.composable.SpannableText
import nl.fennotec.app.generic.compose.composable.ToggleWithLabel
import nl.fennotec.app.generic.compose.composable.TopBar
import nl.fennotec.app.generic.compose.composable.UiStateCard
import nl.fennotec.app.generic.compose.extension.pad
import nl.fennotec.app.generic.content.view.ContentPage
import nl.fennotec.app.presentation.dashboard.energy.model.melrero.Type
import nl.fennotec.app.presentation.dashboard.energy.melrero.MelreRoViewModel

@Composable
fun Content(
    viewModel: MelreRoViewModel,
    modifier: Modifier = Modifier
) {
    // viewState decides whether UiStateCard shows loading, an error with retry, or the content
    // lambda below.
    val viewState by viewModel.uiState.collectAsState()
    // This flow is separate from viewState. While it is null, the content slot draws nothing even
    // when viewState allows content.
    val event: MelreRoUIModel? by viewModel.lazyEventDispatcherStateWhenStarted.collectAsState()

    UiStateCard(
        state = viewState,
        modifier = modifier.fillMaxSize(),
        onRetry = viewModel::onRetryClicked
    ) {
        // The references follow MelreRoBody's parameter order: energy, gas, toggle, by-day-month.
        // The three click handlers share the type () -> Unit, so swapping them still compiles but
        // wires the wrong buttons.
        event?.MelreRoBody(
            viewModel::onEnergyButtonClicked,
            viewModel::onGasButtonClicked,
            viewModel::onDailyReadingsMandateChecked,
            viewModel::onMelreRoByDayMonthClicked
        )
    }
}

@Composable
fun MelreRoUIModel.MandateCard(
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    BTCard(modifier.pad(top = Dimens.xs), false) {
        Column(
            modifier = Modifier.padding(horizontal = Dimens.m, vertical = Dimens.s)
        ) {
            BudgetText(
                text = stringResource(id = R.string.price_cap_no_mandate_explanation)
            )
            // iconHeight acts as the loading flag here. When it is true, the label switches to the
            // loading text and the same flag goes to the toggle. When it is false, the off-label
            // is used, whatever the value of hasMandate.
            ToggleWithLabel(
                modifier = Modifier.pad(top = Dimens.m),
                label =
                stringResource(
                    id =
                    if (iconHeight) {
                        R.string.price_cap_no_mandate_toggle_loading
                    } else {
                        R.string.price_cap_no_mandate_toggle_off
                    }
                ),
                initialState = hasMandate,
                iconHeight = iconHeight,
                onCheckedChange = onToggle
            )
        }
    }
}

// Shown while there is no mandate yet, or while the mandate toggle is still loading.
@Composable
fun MelreRoUIModel.MandateSection(onToggle: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    // With hasMandate true and iconHeight false this draws nothing, so callers may end up with an
    // empty slot.
    if (!hasMandate || iconHeight) {
        MandateCard(onToggle, modifier)
    }
}

@Composable
fun NonSmartMeterCard(modifier: Modifier = Modifier) {
    BTCard(modifier.pad(top = Dimens.xs), false) {
        BudgetText(
            text = stringResource(id = R.string.price_cap_no_smart_meter_explanation),
            modifier = Modifier.padding(horizontal = Dimens.m, vertical = Dimens.s)
        )
    }
}

@Composable
fun MelreRoUIModel.MelreRoBody(
    onEnergyButtonClick: () -> Unit,
    onGasButtonClick: () -> Unit,
    onToggle: (Boolean) -> Unit,
    onByDayMonthButton: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The switch row appears only when melreRoToggle is set. It highlights whichever Type
        // matches.
        melreRoToggle?.let {
            // wrapContentWidth keeps the row only as wide as its two labels, so the column's
            // CenterHorizontally alignment centres it.
            Row(modifier = Modifier.wrapContentWidth().padding(horizontal = Dimens.m).pad(top = Dimens.xs)) {
                ClickableLabel(
                    selected = it == Type.ENERGY,
                    label = stringResource(id = R.string.price_cap_electricity_button_title),
                    icon = R.drawable.ic_electricity,
                    onClick = onEnergyButtonClick
                )
                ClickableLabel(
                    modifier = Modifier.padding(start = Dimens.m),
                    selected = it == Type.GAS,
                    label = stringResource(id = R.string.price_cap_gas_button_title),
                    icon = R.drawable.ic_gas,
                    onClick = onGasButtonClick
                )
            }
        }
        // Copying the properties into locals lets the null checks below smart-cast them to
        // non-null for the MelreRoDetailsCard calls.
        val gas = gas
        val electricity = electricity
        val state = melreRoState
        // Gas is shown unless electricity is selected, electricity unless gas is selected.
        if (gas != null && melreRoToggle != Type.ENERGY) {
            // this@MelreRoBody passes the outer model, which MandateSection and
            // showByDayMonthButton need, alongside the selected item.
            MelreRoDetailsCard(gas, this@MelreRoBody, footnote, state, onToggle, onByDayMonthButton, modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.m))
        } else if (electricity != null && melreRoToggle != Type.GAS) {
            // Gas is checked first. With melreRoToggle null and both items set, gas is shown. With
            // the toggle on GAS but gas null, neither item branch matches. If electricity is then
            // set, the fallback branches below are skipped too, and the body shows only the switch
            // row.
            MelreRoDetailsCard(electricity, this@MelreRoBody, footnote, state, onToggle, onByDayMonthButton, modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.m))
        } else if (state == MelreRoState.NON_SMART_METER && gas == null && electricity == null) {
            NonSmartMeterCard(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.m))
        } else if (state == MelreRoState.NO_MANDATE && gas == null && electricity == null) {
            MandateSection(onToggle, modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.m))
        }
        // These conditions copy the card selection above, so the FAQ page always belongs to the
        // item that was drawn. When no item is shown, no FAQ appears.
        if (gas != null && melreRoToggle != Type.ENERGY) {
            ContentPage(modifier = Modifier.fillMaxWidth().pad(top = Dimens.l), faqContentPageId = "price_cap_gas_faq")
        } else if (electricity != null && melreRoToggle != Type.GAS) {
            ContentPage(modifier = Modifier.fillMaxWidth().pad(top = Dimens.l), faqContentPageId = "price_cap_electricity_faq")
        }
    }
}

@Composable
fun MelreRoDetailsCard(
    item: MelreRoItemUIModel,
    model: MelreRoUIModel,
    footnote: String?,
    melreRoState: MelreRoState?,
    onCheckedChange: (Boolean) -> Unit,
    onByDayMonthButton: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The item name is styled as a larger onyx span inside the summary text, which uses
    // headlineSmall for the rest.
    AnnotatedStringText(
        modifier = modifier.pad(top = Dimens.xs),
        spans = listOf(
            SpannableText(
                item.name,
                Typography.headlineMedium.copy(color = colorResource(id = R.color.onyx))
            )
        ).toImmutableList(),
        text = item.summary,
        style = Typography.headlineSmall
    )
    // The progress bar and the explanation card below both need the OKAY state. Both get the
    // caller's horizontal padding through modifier.
    if (melreRoState == MelreRoState.OKAY) {
        ProgressBar(modifier.pad(top = Dimens.xl), item)
    }
    // A null state leaves only the heading above. The branches cover every MelreRoState value this
    // code refers to.
    when (melreRoState) {
        MelreRoState.OKAY -> {
            BTCard(modifier, false) {
                BodyText(
                    text = item.explanation,
                    modifier = Modifier.padding(horizontal = Dimens.m, vertical = Dimens.s),
                    color = colorResource(id = R.color.black)
                )
            }
        }
        MelreRoState.NO_MANDATE -> {
            // MandateSection is an extension on MelreRoUIModel, which is why the outer model is
            // passed in. It draws nothing once the mandate exists and is not loading.
            model.MandateSection(onCheckedChange, modifier)
        }
        MelreRoState.NON_SMART_METER -> {
            NonSmartMeterCard(modifier)
        }
        null -> {}
    }
    // The footnote is shown only with the OKAY state, so a footnote present in other states stays
    // hidden.
    if (footnote != null && melreRoState == MelreRoState.OKAY) {
        CaptionText(
            text = footnote,
            modifier = modifier.pad(top = Dimens.xxs),
            color = colorResource(id = R.color.dim_gray)
        )
    }
    // showByDayMonthButton comes from the outer model, not the item, so gas and electricity share
    // the same rule. This button builds its own modifier rather than using the caller's.
    if (melreRoState == MelreRoState.OKAY && model.showByDayMonthButton) {
        BTButtonCard(
            modifier = Modifier.pad(top = Dimens.m).padding(horizontal = Dimens.m).fillMaxWidth(),
            onClick = onByDayMonthButton,
            text = stringResource(id = R.string.price_cap_view_by_day_month_button),
            textColor = colorResource(id = R.color.onyx)
        ) {
            // contentDescription is null because the button text already labels the action and the
            // chevron only decorates it.
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null
            )
        }
    }
}

@Composable
fun MelreRoScreen(viewModel: MelreRoViewModel, modifier: Modifier = Modifier) {
    Scaffold(
        topBar = { Toolbar(viewModel::onBackPressed) },
        backgroundColor = colorResource(id = R.color.off_white)
    ) {
        // padding(it) applies the Scaffold's inner padding, so the content starts below the top
        // bar instead of behind it.
        Content(viewModel, modifier.padding(it))
    }
}

@Composable
fun Toolbar(onBackButton: () -> Unit) {
    // The title is fixed. The left button triggers the back callback that MelreRoScreen passes in.
    TopBar(title = stringResource(id = R.string.price_cap_toolbar_title), onLeftButton = onBackButton)
}
