/*
 * Turns an iterable into a BankItemList. One that already is a BankItemList comes back unchanged;
 * anything else is copied into a private list that answers every List call by delegation.
 */
package collections.persistent

/**
 * Builders for [BankItemList] under the names the compiled callers use.
 */
object a_2 {
    /** The receiver itself when it already is a [BankItemList], otherwise an unmodifiable copy of [items]. */
    @JvmStatic
    fun <T> b(items: Iterable<T>): BankItemList<T> =
        @Suppress("UNCHECKED_CAST")
        (items as? BankItemList<T>) ?: CopiedBankItemList(items.toList())
}

/** A [BankItemList] over its own copy of the elements, so later changes to the source don't show. */
private class CopiedBankItemList<E>(private val elements: List<E>) : BankItemList<E>, List<E> by elements {
    /**
     * Equal to any object its copied list equals, so it compares by elements the way a plain list
     * does.
     */
    override fun equals(other: Any?): Boolean = elements == other

    /**
     * Taken from the same list, so objects that are equal also hash alike.
     */
    override fun hashCode(): Int = elements.hashCode()

    override fun toString(): String = elements.toString()
}
