/*
 * Builds Koin parameter holders from arrays.
 */
package parameters

/** Koin's definition parameters built from the values a screen hands its view model. */
object ProductHelper {
    /**
     * Copies the array into a new list, so later writes to the array do not reach the holder.
     */
    fun parametersOf(values: Array<Any?>): ParametersHolder = ParametersHolder(values.toMutableList())
}
