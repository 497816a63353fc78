/*
 * Holds the arguments for one ContractDownloadRow call and replays them when invoked with a
 * composer. The stored $changed value has its lowest bit set through updateChangedFlags before it
 * is passed on, and $default is passed on as it was given.
 */
package nl.fennotec.app.more.contract

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import contracts.Contract

class ContractListItemContent(val contract: Contract, val selected: Boolean, val modifier: Modifier, val `$changed`: Int, val `$default`: Int) : @Composable (Composer?, Int) -> Unit {
    @Composable override operator fun invoke(composer: Composer?, composer1: Int) {
        ContractDownloadRow(contract, selected, modifier, composer, updateChangedFlags(`$changed` or 1), `$default`)
    }
}
