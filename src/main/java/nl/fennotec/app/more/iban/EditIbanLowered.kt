/*
 * Forwards the IBAN edit composables under LoweredCalls.compose with the given composer, never
 * reading the changed flags. In EditIbanContent, bit 16 marks the fifth parameter, modifier:
 * default = 16 swaps in plain Modifier, while the other four arguments always pass as given.
 */
package nl.fennotec.app.more.iban

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier

// The IBAN edit screen's composables as their compiled restart lambdas call them, with the
// composer, the changed flags and the default bits (bit n set: parameter n takes its default).

internal fun EditIbanContent(
    enabled: Boolean,
    onFieldsChanged: (String, String) -> Unit,
    onSaveClicked: (String, String) -> Unit,
    readOnly: Boolean,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) { EditIbanContent(enabled, onFieldsChanged, onSaveClicked, readOnly, if (default and 16 != 0) Modifier else modifier) }

internal fun EditIbanModal(
    onBack: () -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) { EditIbanModal(onBack) }
