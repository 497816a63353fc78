/*
 * Turns a per-item function into an index lookup: index i returns contentType(items[i]), and an
 * index outside items throws IndexOutOfBoundsException.
 */
package nl.fennotec.app.more.invoice

class RegularSectionItemsContentLambda(private val items: kotlin.collections.List<*>, private val contentType: kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?>) : kotlin.jvm.functions.Function1<Int, kotlin.Any?> {
    override fun invoke(p1: Int): kotlin.Any? {
        return contentType.invoke((items[p1]))
    }
}
