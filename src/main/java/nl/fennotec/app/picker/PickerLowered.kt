package nl.fennotec.app.picker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.picker.model.ProductIconUIModel

/**
 * [ProductIconRow] as its compiled restart lambda calls it: the icons as the erased list it holds;
 * default bit 2 leaves the modifier at its default.
 */
@Suppress("UNCHECKED_CAST")
internal fun ProductIconRow(
    icons: List<Any?>,
    modifier: Modifier,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer!!) { ProductIconRow(icons as List<ProductIconUIModel>, if (default and 2 != 0) Modifier else modifier) }
