/*
 * Holds a key, a value, a modifier and flags, and when invoked renders them through
 * ContractInfoRow with the given composer. The stored $changed gets its lowest bit set through
 * updateChangedFlags first.
 */
package nl.fennotec.app.more.contract

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ContractListKeyValueContent(val key: String, val value: String, val modifier: Modifier, val `$changed`: Int, val `$default`: Int) : @Composable (Composer?, Int) -> Unit {
    @Composable override operator fun invoke(composer: Composer?, composer1: Int) {
        ContractInfoRow(key, value, modifier, composer, updateChangedFlags(`$changed` or 1), `$default`)
    }
}
