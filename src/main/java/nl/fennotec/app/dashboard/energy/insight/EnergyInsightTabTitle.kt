package nl.fennotec.app.dashboard.energy.insight

import androidx.compose.foundation.a0_2
import androidx.compose.runtime.Composer
import kotlin.Pair

object EnergyInsightTabTitle : Function3<Pair<*, Int>, Composer, Int, String> {

    // Resolves the tab title from the string resource id held in the pair's second value
    override fun invoke(pair: Pair<*, Int>, composer: Composer, changed: Int): String {
        // The group key must stay fixed between compositions so this group is matched with its
        // earlier state.
        composer.startReplaceableGroup(-480098627)
        // The pair's first value is ignored; only the resource id decides the title.
        val tabTitle = a0_2.t(pair.second, composer)
        composer.endReplaceableGroup()
        return tabTitle
    }
}
