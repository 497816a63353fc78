/*
 * Collecting this flow collects upstream through a CrossSellPageMapCollector wrapping the caller's
 * collector. Each page is therefore converted as it is emitted, and nothing runs before collect is
 * called.
 */
package nl.fennotec.app.data.crosssell

import app.crosssell2.CrossSellPage
import nl.fennotec.app.data.contentful.model.ContentfulCrossSellPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Intermediate flow to convert a [ContentfulCrossSellPage] to a [CrossSellPage] */
class CrossSellPageMapFlow(private val upstream: Flow<ContentfulCrossSellPage>) :
    Flow<CrossSellPage?> {
    override suspend fun collect(collector: FlowCollector<CrossSellPage?>) {
        upstream.collect(CrossSellPageMapCollector(collector))
    }
}
