package nl.fennotec.app.more.information

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/** The name's text field: editable while not [readOnly], reporting each changed text. */
@Composable
internal fun NameField(
    textFieldValue: MutableState<TextFieldValue>,
    @StringRes labelResId: Int,
    modifier: Modifier,
    readOnly: Boolean,
    onValueChange: ((String) -> Unit)?,
) = EditableTextFieldRow(textFieldValue, labelResId, modifier, readOnly, onValueChange)

/** One of the customer's details, read only, under its hint; nothing when there is no [value]. */
@Composable
internal fun CustomerInformationField(@StringRes hintResId: Int, modifier: Modifier, value: String?) =
    ReadOnlyTextRow(hintResId, value, modifier)
