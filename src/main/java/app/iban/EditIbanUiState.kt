package app.iban

/**
 * The IBAN edit form's state: whether it can be saved, and whether the entered IBAN was refused
 * (the IBAN field then shows its error).
 */
data class EditIbanUiState(
    val enableSaveButton: Boolean,
    val isError: Boolean,
) {
    /** [isError] under the name the edit screen reads it by. */
    val readonlyFields get() = isError
}
