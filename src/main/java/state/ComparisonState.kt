/*
 * Holds a three-way load result; covariance and Nothing type arguments let Loading and Error be
 * assigned to any ComparisonState<T, E>.
 */
package state

/**
 * Result of loading typed data: Success carries the data, Error carries an error value of type E,
 * and Loading means no result yet. [data] is only set for Success.
 */
sealed class ComparisonState<out T, out E> {
    /**
     * Null by default; only Success overrides it, so content is null for Loading and Error.
     */
    open val data: T? get() = null

    /** [data], under the name the contract list reads. */
    val content: T? get() = data

    data class Success<out T>(override val data: T) : ComparisonState<T, Nothing>()

    data object Loading : ComparisonState<Nothing, Nothing>()

    data class Error<out E>(val error: E) : ComparisonState<Nothing, E>()
}
