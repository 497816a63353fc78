/*
 * Models display text as one of four kinds: a resource id with format arguments, a plural resource
 * id with a quantity, a literal string, or an ordered sequence of these joined with plus.
 */
package ui.text

sealed class UiText {
    data class Res(val resId: Int, val formatArgs: cl.b_2<Any>) : UiText() {
        /**
         * Collects vararg format arguments into a list and wraps that list with cl.a_2.b.
         */
        constructor(resId: Int, vararg formatArgs: Any) : this(resId, cl.a_2.b(formatArgs.asList()))
    }

    data class Plural(
        val resId: Int,
        val quantity: Int,
        val formatArgs: cl.b_2<Any>,
    ) : UiText() {
        constructor(resId: Int, quantity: Int, vararg formatArgs: Any) : this(
            resId = resId,
            quantity = quantity,
            formatArgs = cl.a_2.b(formatArgs.asList()),
        )
    }

    data class Raw(val value: String) : UiText()

    data class Combined(val sections: cl.b_2<UiText>) : UiText()

    /**
     * Combined operands are flattened rather than nested, so (A + B) + C yields one Combined whose
     * sections are A, B, C.
     */
    operator fun plus(other: UiText): Combined {
        return when {
            // Sections of this come before other's, keeping the order of this + other.
            this is Combined && other is Combined -> Combined(cl.a_2.b(sections + other.sections))
            this is Combined -> Combined(cl.a_2.b(sections + listOf(other)))
            other is Combined -> Combined(cl.a_2.b(listOf(this) + other.sections))
            else -> Combined(cl.a_2.a(this, other))
        }
    }
}
