/*
 * Holds the Block contract for work that returns a result of any type.
 */
package work

/** Runs blocks of work; [Block] is one unit that [Block.execute]s and hands back its result. */
object Runner {
    fun interface Block {
        fun execute(): Any?
    }
}
