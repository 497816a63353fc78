/*
 * Re-invokes MoreScreen with the stored NavController and view model. It sets bit 1 of changed,
 * passes defaultBits unchanged, and ignores p2.
 */
package nl.fennotec.app.more

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import nl.fennotec.app.presentation.more.MoreViewModel

class MoreScreenLambda(
    private val navController: NavController,
    private val viewModel: MoreViewModel,
    private val changed: Int,
    private val defaultBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        MoreScreen(navController, viewModel, composer, androidx.compose.foundation.a_2.o(changed or 1), defaultBits)
    }
}
