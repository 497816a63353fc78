package nl.fennotec.app.dashboard.allinone.voip

import android.content.Context
import androidx.compose.foundation.k_2

/** Opens [url] in the browser, as the phone details screen opens the portal's pages. */
internal fun Context.openLinkFromString(url: String) = k_2.s(this, url)
