package nl.fennotec.app.dashboard.allinone.internet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.MutedText

// Card row that leads to the internet settings: icon, label and an external-link icon.
val internetDetailsCardContent: @Composable ColumnScope.() -> Unit = {
	Row(
		modifier = Modifier.padding(Dimens.cardPadding),
		verticalAlignment = Alignment.CenterVertically, content = {
			Image(
				painter = painterResource(R.drawable.ic_internet_add),
				contentDescription = null
			)
			MutedText(
				stringResource(R.string.all_in_one_internet_details_card_button),
				Modifier
					.padding(start = Dimens.cardPadding)
					.weight(1.0f),
				colorResource(R.color.onyx)
			)
			Image(
				painter = painterResource(R.drawable.ic_external_link),
				contentDescription = null,
				modifier = Modifier.padding(start = Dimens.cardPadding)
			)
		}
	)
}
