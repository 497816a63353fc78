/*
 * Pairs a field value with whether it may be edited.
 */
package app.contactperson

data class EditableContactPersonFieldUIModel(
    val value: String?,
    val isEditable: Boolean
)
