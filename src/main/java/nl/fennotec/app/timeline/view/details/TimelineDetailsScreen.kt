/*
 * Shows the details of one timeline item. TimelineDetailsScreen gets a TimelineViewModel from
 * Koin, routes the view model's effects to a navigator and passes the view model's handlers down.
 * TimelineDetailsWithHeader puts a top bar above the content. TimelineDetailsContent draws the
 * item's row, title, body and optional button in a scrolling column. Clicks go up to the view
 * model as callbacks, and navigation only comes back through effectFlow.
 */
package nl.fennotec.app.timeline.view.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.jalsanix.utility.poser.extension.retrieveAsEffect as consume
import compose.Dimens
import cw.TimelineNavigator as TimelineNavigationHandler
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.IconButton as PrimaryButton
import nl.fennotec.app.generic.compose.composable.BodyText as TextNormal
import nl.fennotec.app.generic.compose.composable.HeadlineText as TextTitle
import nl.fennotec.app.generic.compose.composable.Toolbar as TopBar
import nl.fennotec.app.generic.compose.extension.itemPadding
import app.timeline.model.TimelineDetailUIModel
import nl.fennotec.app.timeline.view.ProductTypeRow as TimelineScreenRowInfo
import org.koin.androidx.compose.koinViewModel
import nl.fennotec.app.presentation.timeline.TimelineViewModel

@Composable
fun TimelineDetailsContent(
    uiModel: TimelineDetailUIModel,
    onActionButtonClicked: (TimelineDetailUIModel.TimelineActionButtonUIModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // The scroll is applied here, inside the header layout, so a long body scrolls while the
    // TopBar above stays in place.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        // All four children share this one modifier, so they all get the same vertical spacing,
        // and a change here moves every row.
        val rodBuilder = Modifier.itemPadding(vertical = Dimens.m)

        TimelineScreenRowInfo(
            type = uiModel.type,
            date = uiModel.date,
            showIcon = false,
            modifier = rodBuilder
        )

        TextTitle(
            text = uiModel.title,
            modifier = rodBuilder,
            color = colorResource(id = R.color.primary_green)
        )

        TextNormal(
            text = uiModel.body,
            modifier = rodBuilder
        )

        // The button is drawn only when actionButton is non-null, and its click hands that same
        // model back to the caller.
        uiModel.actionButton?.let { actionButton ->
            PrimaryButton(
                modifier = rodBuilder,
                text = actionButton.text,
                onClick = { onActionButtonClicked.invoke(actionButton) }
            )
        }
    }
}

@Composable
fun TimelineDetailsWithHeader(
    uiModel: TimelineDetailUIModel,
    onBackClicked: () -> Unit,
    onActionButtonClicked: (TimelineDetailUIModel.TimelineActionButtonUIModel) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        TopBar(
            text = stringResource(id = R.string.timeline_details_header),
            onBackClick = onBackClicked
        )
        // Horizontal padding is applied to the content only, so the TopBar keeps the full width.
        TimelineDetailsContent(
            uiModel = uiModel,
            onActionButtonClicked = onActionButtonClicked,
            modifier = Modifier.padding(horizontal = Dimens.m)
        )
    }
}

@Composable
fun TimelineDetailsScreen(
    navController: NavController,
    uiModel: TimelineDetailUIModel,
    modifier: Modifier = Modifier,
    viewModel: TimelineViewModel = koinViewModel()
) {
    val context = LocalContext.current
    // Keyed on both navController and context, so the navigator survives recomposition but is
    // rebuilt if either one changes.
    val navigator = remember(navController, context) { TimelineNavigationHandler(context, navController) }

    // The lambda passes each action from effectFlow on to navigator.navigate.
    viewModel.effectFlow.consume { action ->
        navigator.navigate(action)
    }

    TimelineDetailsWithHeader(
        uiModel = uiModel,
        onBackClicked = viewModel::onBackClicked,
        onActionButtonClicked = viewModel::onActionButtonClicked,
        modifier = modifier
    )
}
