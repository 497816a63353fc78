/*
 * Holds the arguments for one IconLabel call and repeats it each time it is invoked with a
 * composer. changedBits is passed through a_2.o with bit 1 set, so 6 becomes 7.
 */
package app.dashboard.compose

class AmountTextLambda(
    val index: Int,
    val total: Long,
    val amount: String,
    val modifier: androidx.compose.ui.f_2,
    val changedBits: Int,
    val defaultBits: Int,
) : (Any?, Any?) -> Unit {
    override operator fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as androidx.compose.runtime.i_2
        p2 as Int
        IconLabel(
            index,
            total,
            amount,
            modifier,
            composer,
            androidx.compose.foundation.a_2.o(changedBits or 1),
            defaultBits,
        )
    }
}
