/*
 * Defines a reusable column-scoped composable that renders the ongoing-move body text in onyx,
 * with small top content padding.
 */
package nl.fennotec.app.dashboard.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.extension.contentPadding

/**
 * The ColumnScope receiver means the lambda can only be called inside a Column content block,
 * although the body never uses the scope. The string and colour resources are resolved again on
 * each composition.
 */
val OngoingMoveBodyLambda: @Composable ColumnScope.() -> Unit =
    {
        val body = stringResource(R.string.dashboard_ongoing_move_body)
        val textColor = colorResource(R.color.onyx)
        BodyText(
            text = body,
            modifier = Modifier.contentPadding(top = Dimens.spacingSmall),
            color = textColor,
            )    }
