/*
 * Converts each emitted ContentfulCrossSellPage with toPage and forwards the result to downstream,
 * which also accepts null pages.
 */
package nl.fennotec.app.data.crosssell

import app.crosssell2.CrossSellPage
import nl.fennotec.app.data.contentful.model.ContentfulCrossSellPage
import kotlinx.coroutines.flow.FlowCollector

class CrossSellPageMapCollector(private val downstream: FlowCollector<CrossSellPage?>) :
    FlowCollector<ContentfulCrossSellPage> {
    override suspend fun emit(value: ContentfulCrossSellPage) {
        downstream.emit(value.toPage())
    }
}
