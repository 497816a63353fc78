/*
 * Reads the internet details card stored under "uiModelArgKey" from a Bundle with the
 * class-checked getSerializable overload. It yields null when the key is absent or holds another
 * type.
 */
package nl.fennotec.app.dashboard.allinone.internet;

import android.os.Bundle;

import java.io.Serializable;

import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel;

public final class InternetDetailsArgs {
    public static Serializable readInternetCard(Bundle bundle) {
        return bundle.getSerializable("uiModelArgKey",
                AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard.class);
    }
}
