package app.collections

import app.items.Item
import app.lists.SimpleList

object CollectionUtils {

    /**
     * Returns currList itself when newList is empty, and newList itself when currList is null.
     */
    fun <T> plus(currList: Collection<T>?, newList: Collection<T>): Collection<T>? {
        if (newList.isEmpty()) return currList
        if (currList == null) return newList

        // dont create extra objects, just keep on adding to the current list and return the same list.
        // kinda like +=
        val result = if (currList is LinkedHashSet<T>) {
            // A LinkedHashSet input is mutated in place and returned, so the caller's set changes
            // too.
            currList
        } else {
            // Any other collection is copied into a LinkedHashSet, dropping duplicates but keeping
            // first-seen order.
            LinkedHashSet<T>(currList)
        }
        result.addAll(newList)
        return result
    }

    fun filterValid(insightData: ArrayList<Item?>): SimpleList<Item> {
        val result = SimpleList<Item>()
        for (data in insightData) {
            // Identity check: only the Item.Empty instance is skipped, not items merely equal to
            // it.
            if (data != null && data !== Item.Empty) {
                result.add(data)
            }
        }

        return result
    }

}
