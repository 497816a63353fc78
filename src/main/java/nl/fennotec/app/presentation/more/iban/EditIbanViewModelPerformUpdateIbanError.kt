/*
 * Handles a failed IBAN update for the view model. An invalid IBAN puts the result back to content
 * and marks the input field as in error, while any other throwable sets the result to the error
 * state. It is shaped as a function of the throwable and a continuation.
 */
package nl.fennotec.app.presentation.more.iban

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update
import nl.fennotec.app.domain.product.exception.InvalidIbanException
import uistate.UiState

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal class EditIbanViewModelPerformUpdateIbanError(
    private val receiver: EditIbanViewModel,
) : Function2<@ParameterName(name = "p1") Throwable, @ParameterName(name = "p2") Continuation<Unit>, Any?> {
    override fun invoke(p1: Throwable, p2: Continuation<Unit>): Any? {
        val error = p1
        if (error is InvalidIbanException) {
            receiver.mutableResult.post(value = UiState.Content)
            // An invalid IBAN is shown on the input field instead of as a general error
            receiver.mutableIban.update {
                it.copy(isError = true)
            }
        } else {
            receiver.mutableResult.post(value = UiState.Error)
        }
        // Unit is returned directly and the continuation is never used, so this never suspends.
        return Unit
    }
}
