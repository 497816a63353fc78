/*
 * Renders the green energy forecaster screen in Compose. The screen has a toolbar with back
 * navigation. Once the comparison state yields a ForecasterUiState, it also shows a day selector,
 * a selectable bar graph, a greenest-hour card and an FAQ content section.
 * GreenEnergyForecasterScreen is the only part that touches the view model: it collects three
 * values from it and passes them, with view-model method references, down to ForecasterScaffold,
 * so every composable below takes plain parameters and callbacks. Taps go back up through
 * onDayChanged, onBarSelected and onRetryClicked, and the view model's updated values recompose
 * the tree.
 */
package nl.fennotec.app.dashboard.energy.forecaster

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import forecasterstate.ForecasterUiState
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BTCard
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.Toolbar
import nl.fennotec.app.generic.compose.composable.TypedStateContent
import nl.fennotec.app.generic.compose.extension.edgePadding
import nl.fennotec.app.generic.content.view.GenericContentSection as ContentPageScreen
import nl.fennotec.app.presentation.dashboard.energy.forecaster.GreenEnergyForecasterViewModel
import nl.fennotec.app.presentation.dashboard.energy.forecaster.model.GreenEnergyForecastDay
import energy.forecast.ui.GreenEnergyForecastXTickUIModel
import compose.Dimens
import state.ComparisonState

@Composable
internal fun GreenEnergyForecasterScreen(
    viewModel: GreenEnergyForecasterViewModel,
    modifier: Modifier = Modifier,
) {
    // Each value is collected as Compose state, so any new emission recomposes the scaffold with
    // the latest data.
    val uiState by viewModel.uiState.collectAsState()
    val graphBarSelected by viewModel.graphBarSelected.collectAsState()
    // The value of shouldShowPrompt is what the graph receives as its isInteractive flag.
    val shouldShowPrompt by viewModel.shouldShowPrompt.collectAsState()

    ForecasterScaffold(
        state = uiState,
        uiModel = graphBarSelected,
        onDaySelected = viewModel::onDayChanged,
        onBarSelected = viewModel::onBarSelected,
        isInteractive = shouldShowPrompt,
        onRetryClicked = viewModel::onRetryClicked,
        modifier = modifier,
    )
}

@Composable
internal fun ForecasterScaffold(
    state: ComparisonState<ForecasterUiState, Unit>,
    uiModel: GreenEnergyForecastXTickUIModel?,
    onDaySelected: (GreenEnergyForecastDay) -> Unit,
    onBarSelected: (GreenEnergyForecastXTickUIModel?) -> Unit,
    isInteractive: Boolean,
    onRetryClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // Looked up null-safely: when no dispatcher owner is provided, the toolbar's back click
        // does nothing instead of crashing.
        val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        Toolbar(
            text = stringResource(id = R.string.green_energy_forecaster_screen_title),
            onBackClick = { dispatcher?.onBackPressed() },
        )

        // The content lambda receives the unwrapped ForecasterUiState, and TypedStateContent is
        // handed the retry callback. The content fills the space and scrolls vertically, so the
        // FAQ section placed after the graph and card can be reached.
        state.TypedStateContent(
            onRetry = onRetryClicked,
        ) { forecasterState ->
            ForecasterContent(
                state = forecasterState,
                uiModel = uiModel,
                onDaySelected = onDaySelected,
                onBarSelected = onBarSelected,
                isInteractive = isInteractive,
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            )
        }
    }
}

@Composable
internal fun ForecasterContent(
    state: ForecasterUiState,
    uiModel: GreenEnergyForecastXTickUIModel?,
    onBarSelected: (GreenEnergyForecastXTickUIModel?) -> Unit,
    onDaySelected: (GreenEnergyForecastDay) -> Unit,
    isInteractive: Boolean,
    modifier: Modifier = Modifier,
) {
    // Keeps track of the measured size of the content.
    val contentSize = remember { mutableStateOf(IntSize.Zero) }
    Column(modifier = modifier.onSizeChanged { contentSize.value = it }) {
        DaySelector(
            days = state.availableDays,
            day = state.selectedDay,
            onDaySelected = onDaySelected,
            modifier = Modifier
                .edgePadding(horizontal = Dimens.spacingMedium, top = Dimens.spacingMedium)
                .fillMaxWidth(),
        )
        // The graph comes from the selected day's UI model. The uiModel argument is the currently
        // selected bar, or null when none is selected, and taps report a bar or null back through
        // onBarSelected.
        SelectableGraph(
            modifier = Modifier.padding(horizontal = Dimens.spacingMedium),
            graph = state.selectedUiModel().graph,
            uiModel = uiModel,
            onBarSelected = onBarSelected,
            isInteractive = isInteractive,
        )
        // Shows the greenest-hour text of the same selected-day model the graph uses, so changing
        // the day updates both together.
        GreenestHourCard(
            text = state.selectedUiModel().greenestHour,
            modifier = Modifier
                .fillMaxWidth()
                .edgePadding(horizontal = Dimens.spacingMedium, top = Dimens.spacingMedium),
        )
        // The section is identified by the key "green_energy_forecaster_faq" and is placed last,
        // under the card, with large top spacing.
        ContentPageScreen(
            Modifier.fillMaxWidth().edgePadding(top = Dimens.spacingLarge),
            "green_energy_forecaster_faq",
        )
    }
}

@Composable
internal fun DaySelector(
    days: List<GreenEnergyForecastDay>,
    day: GreenEnergyForecastDay,
    onDaySelected: (GreenEnergyForecastDay) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The index only decides spacing: every chip after the first gets spacingSmall start
        // padding, so there is no leading gap. For example, with [TODAY, TOMORROW] only the
        // TOMORROW chip is padded.
        days.forEachIndexed { index, d ->
            val text =
                when (d) {
                    GreenEnergyForecastDay.TODAY -> stringResource(id = R.string.green_energy_forecaster_screen_today)
                    GreenEnergyForecastDay.TOMORROW -> stringResource(id = R.string.green_energy_forecaster_screen_tomorrow)
                }

            // Each chip is marked selected by comparing its entry with the current day. If day is
            // not in days, no chip is highlighted.
            DayChip(
                modifier = if (index != 0) Modifier.padding(start = Dimens.spacingSmall) else Modifier,
                text = text,
                onClick = { onDaySelected(d) },
                selected = day == d,
            )
        }
    }
}

@Composable
internal fun DayChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val highlight = colorResource(id = R.color.primary_green)
    val background = colorResource(id = R.color.white)
    // The selected chip is filled with primary green and shows white text. Unselected chips swap
    // the two, using a white fill with green text.
    val color = if (selected) highlight else background

    BTCard(
        modifier = modifier,
        onClick = onClick,
        backgroundColor = color,
    ) {
        BodyText(
            text = text,
            color = if (selected) background else highlight,
        )
    }
}

@Composable
internal fun GreenestHourCard(
    text: String,
    modifier: Modifier = Modifier,
) {
    // No click handler is passed, and the background uses the primary_green_10 color resource.
    BTCard(
        modifier = modifier,
        onClick = null,
        backgroundColor = colorResource(id = R.color.primary_green_10),
    ) {
        Column(modifier = Modifier.padding(Dimens.spacingMedium)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.ic_green_energy),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
                BodyText(
                    text = stringResource(id = R.string.green_energy_forecaster_greenest_hour_card_title),
                    modifier = Modifier.padding(start = Dimens.spacingMedium),
                    bold = true,
                )
            }
            // The title and body strings are fixed resources, and only the clock row at the bottom
            // shows the text passed in.
            BodyText(
                text = stringResource(id = R.string.green_energy_forecaster_greenest_hour_card_body),
                modifier = Modifier.edgePadding(top = Dimens.spacingMedium),
            )
            Row(
                modifier = Modifier.edgePadding(top = Dimens.spacingSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_clock),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
                // Shows the caller's greenest-hour text in bold next to the clock icon.
                BodyText(
                    text = text,
                    modifier = Modifier.padding(start = Dimens.spacingMedium),
                    bold = true,
                )
            }
        }
    }
}
