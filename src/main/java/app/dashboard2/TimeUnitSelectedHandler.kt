package app.dashboard2

/**
 * Adapts a pair callback by forwarding only the pair's first element.
 */
class TimeUnitSelectedHandler<T>(private val onTimeUnitSelected: (T) -> Unit) : (Pair<T, *>) -> Unit {
    override fun invoke(pair: Pair<T, *>) = onTimeUnitSelected(pair.first)
}
