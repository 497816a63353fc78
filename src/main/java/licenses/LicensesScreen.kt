/*
 * Shows a list of library licenses under a toolbar whose title comes from a string resource and
 * whose back button calls onBackClicked.
 */
package licenses

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.mikepenz.aboutlibraries.ui.compose.m3.LibrariesContainer

import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.Toolbar

@Composable
fun LicensesScreen(
    onBackClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies to the outer column only.
    Column(
        modifier = modifier
    ) {
        Toolbar(
            text = stringResource(R.string.licenses_screen_title),
            onBackClick = onBackClicked
        )

        // It is called with no arguments, so the list uses the library's defaults.
        LibrariesContainer()
    }
}
