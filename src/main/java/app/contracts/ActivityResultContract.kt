package app.contracts

import android.content.Intent
import androidx.activity.ComponentActivity
import java.io.Serializable

/**
 * An abstract class defining a contract for launching activities and retrieving their results.
 *
 * @param <I> Input type of the contract.
 * @param <O> Output type of the contract.
 */
abstract class ActivityResultContract<I, O> {
    /**
     * T is erased, so this cast is unchecked at runtime. A value of the wrong type only fails with
     * ClassCastException where value is read as T.
     */
    class ContractResult<T>(value: Serializable) {
        val value: T = value as T
    }

    /**
     * Creates an intent to launch an activity to perform the desired action.
     *
     * @param context The context from which the activity is launched.
     * @param input The input required by the contract to perform the action.
     * @return The created intent.
     */
    abstract fun createIntent(
        context: ComponentActivity,
        input: I
    ): Intent

    /**
     * Retrieves the result of the activity launched based on the result code.
     *
     * @param intent The intent returned by the launched activity.
     * @param resultCode The result code returned by the launched activity.
     * @return The parsed result.
     */
    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    /**
     * Returns a result without launching the activity, or null when the activity must be
     * launched to retrieve the result.
     *
     * @param context The context used to retrieve the result.
     * @param input The input required by the contract to perform the action.
     * @return The result object.
     */
    open fun getSynchronousResult(context: ComponentActivity, input: I): ContractResult<O>? {
        // By default every input requires launching the activity.
        return null
    }
}
