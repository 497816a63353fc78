/*
 * Renders the internet card as a titled card with a green-tinted icon. Below the title it shows a
 * download row and an upload row, with the speed strings taken as given from the UI model, and
 * then an optional settings entry supplied by the caller.
 */
package app.dashboard.compose2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.TitledCard
import nl.fennotec.app.generic.compose.extension.edgePadding
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel

/**
 * The All-in-1 internet connection's card: its download and upload speeds; on the internet details
 * screen with its own icon ([drawableRes]) and the settings entry below the speeds.
 */
@Composable
fun InternetDetailsCard(
    model: AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard,
    modifier: Modifier = Modifier,
    onCardClicked: (() -> Unit)? = null,
    @DrawableRes drawableRes: Int = R.drawable.ic_all_in_one_wifi,
    customSettingsEntry: (@Composable () -> Unit)? = null,
) {
    // onCardClicked defaults to null and is handed to TitledCard unchanged; the icon defaults to
    // the Wi-Fi drawable unless drawableRes overrides it.
    TitledCard(
        modifier = modifier,
        onClick = onCardClicked,
        title = stringResource(id = R.string.all_in_one_dashboard_internet_card_title),
        icon = drawableRes,
        iconTint = colorResource(R.color.primary_green),
    ) {
        // The spacer separates the speed rows from the card's title area.
        Spacer(modifier = Modifier.height(Dimens.default))
        ValueRow(
            key = stringResource(id = R.string.all_in_one_dashboard_internet_card_download),
            value = model.internetDownloadSpeed,
        )
        // The top padding spaces the upload row away from the download row above it.
        ValueRow(
            key = stringResource(id = R.string.all_in_one_dashboard_internet_card_upload),
            value = model.internetUploadSpeed,
            modifier = Modifier.edgePadding(top = Dimens.threeQuarters),
        )
        // Drawn last, below both speed rows, and only when a composable is supplied.
        customSettingsEntry?.invoke()
    }
}
