package nl.fennotec.app.dashboard.energy.editmonthly.personaladvice

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.extension.padding
import compose.Dimens

// Card body showing the tariffs explanation text.
val personalAdviceLambda: @Composable ColumnScope.() -> Unit = {
  BodyText(
    text = stringResource(id = R.string.personal_advice_tariffs_text),
    modifier = Modifier.padding(top = Dimens.spacing),
    color = colorResource(id = R.color.onyx),
  )
}
