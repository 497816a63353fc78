/*
 * Maps a list index to contentType of the contract at that index; the index must lie within items.
 */
package nl.fennotec.app.more.contract

import contracts.Contract

class DownloadableItemsContentTypeLambda(
    private val items: List<Contract>,
    private val contentType: (Contract) -> Any,
) : (Int) -> Any {
    override fun invoke(p1: Int): Any = contentType(items[p1])
}
