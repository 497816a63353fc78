/*
 * Holds a value that is loading, loaded or failed; Loading and Error are typed Nothing, so they
 * fit any StatefulData<T>.
 */
package nl.fennotec.app.domain.generic

sealed class StatefulData<out T> {
    data class Data<out T>(val data: T) : StatefulData<T>()
    data class Error(val error: Throwable) : StatefulData<Nothing>() {
        /** [error], as the settings read it. */
        val throwable get() = error
    }
    object Loading : StatefulData<Nothing>()
}
