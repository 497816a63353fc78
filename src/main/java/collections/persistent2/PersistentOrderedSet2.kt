/*
 * Keeps an insertion-ordered immutable set: a persistent hash map gives each element a node naming
 * its previous and next element, while head and tail name the two ends. Size and membership come
 * from the map alone, and iteration starts at head and follows the nodes. Add appends after the
 * old tail and remove joins the removed element's neighbours; each returns a new set built from
 * updated map copies, or this one when nothing changes.
 */
package collections.persistent2

import androidx.appcompat.widget.o_2
import hashmap.PersistentHashMap
import immutable.PersistentSet
import kotlin.collections.AbstractSet

class PersistentOrderedSet2<E>(
    val head: Any?,
    val tail: Any?,
    val nodes: PersistentHashMap<E, PersistentOrderedSetNode>
) : AbstractSet<E>(), PersistentSet<E> {

    override fun contains(element: E): Boolean = nodes.containsKey(element)

    override val size: Int get() = nodes.size

    override fun iterator(): Iterator<E> = PersistentOrderedSetIterator(head, nodes)

    override fun remove(element: E): PersistentOrderedSet2<E> {
        // Removing an absent element returns this same instance.
        val node = nodes[element] ?: return this
        // it is known that remove will return non-null value, hence ! is safe
        var nodesResult = nodes.remove(element)!!

        // link the neighbours of the removed element to each other
        val prev = node.prev
        val next = node.next

        // A neighbour identical to o_2.a means there is nothing on that side, so only real
        // neighbours get rebuilt nodes.
        if (prev !== o_2.a) {
            val prevNode = nodesResult[prev as E]!!
            nodesResult = nodesResult.put(prev as E, PersistentOrderedSetNode(prevNode.prev, next))
        }

        if (next !== o_2.a) {
            val nextNode = nodesResult[next as E]!!
            nodesResult = nodesResult.put(next as E, PersistentOrderedSetNode(prev, nextNode.next))
        }

        // E.g. removing a from a, b, c: prev is o_2.a, so b becomes head with node (o_2.a, c) and
        // tail stays c; removing a lone element leaves both ends as o_2.a.
        val headResult = if (prev === o_2.a) next else head
        val tailResult = if (next === o_2.a) prev else tail

        return PersistentOrderedSet2(headResult, tailResult, nodesResult)
    }

    override fun add(element: E): PersistentOrderedSet2<E> {
        // A duplicate keeps its first position.
        if (nodes.containsKey(element)) return this
        if (isEmpty()) {
            val nodesResult = nodes.put(element, PersistentOrderedSetNode())
            return PersistentOrderedSet2(element, element, nodesResult)
        }
        // otherwise tail is a real element, not the end marker
        @Suppress("UNCHECKED_CAST")
        val tail = tail as E
        val tailNode = nodes[tail]!!
        val newTailNode = PersistentOrderedSetNode(tailNode.prev, element)
        // The new element becomes the tail, so its next side is o_2.a.
        val newElementNode = PersistentOrderedSetNode(tail, o_2.a)
        val nodesResult = nodes
            .put(tail, newTailNode)
            .put(element, newElementNode)
        return PersistentOrderedSet2(head, element, nodesResult)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        val EMPTY = PersistentOrderedSet2<Any?>(o_2.a, o_2.a, PersistentHashMap.EMPTY)
    }
}
