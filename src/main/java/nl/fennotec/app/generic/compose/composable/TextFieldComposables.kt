/*
 * Builds a single-line labeled text field from BasicTextField, styled with Material
 * TextFieldDefaults and followed by an animated message line. LabeledTextField sets up the field's
 * modifier chain, text style and cursor. It hands the label and padding to TextFieldDecoration
 * through the decorationBox. The same interactionSource goes to the field, the indicator line and
 * the decoration box, so all three react to one focus and press state. A non-null placeholder puts
 * the field into error state and becomes the red message shown under it.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import compose.Dimens
import compose.Typography
import nl.fennotec.app.R
import res.ColorResources

@Suppress("LongMethod", "CyclomaticComplexMethod")
object TextFieldComposables {

	@Composable
	@OptIn(ExperimentalMaterialApi::class)
	@Suppress("ModifierReused")
	fun LabeledTextField(
		value: TextFieldValue,
		label: String,
		modifier: Modifier = Modifier,
		onValueChange: (TextFieldValue) -> Unit = remember { IgnoreTextChange() },
		enabled: Boolean = true,
		readOnly: Boolean = false,
		placeholder: String? = null,
		keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
		keyboardActions: KeyboardActions = KeyboardActions(),
		interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
		colors: TextFieldColors = TextFieldDefaults.textFieldColors(
			textColor = ColorResources.colorResource(R.color.onyx),
			backgroundColor = ColorResources.colorResource(R.color.transparent),
		),
		focusRequester: FocusRequester = remember { FocusRequester() },
	) {

		Column(
			modifier = modifier
		) {
			// Any non-null placeholder, even an empty one, sets error. That turns the indicator
			// line, the decoration box and the cursor to their error colors and makes the message
			// below visible.
			val error = placeholder != null

			// takeOrElse keeps the typography color when it is specified. Only a Color.Unspecified
			// typography color falls back to the enabled or disabled text color from colors.
			val textColor = Typography.defaultTextStyle.color.takeOrElse {
				colors.textColor(enabled).value
			}

			// The merged style keeps every attribute of the default style, and only the color is
			// replaced by textColor.
			val mergedTextStyle = Typography.defaultTextStyle.merge(
				TextStyle(color = textColor)
			)


			BasicTextField(
				value = value,
				onValueChange = onValueChange,
				enabled = enabled,
				readOnly = readOnly,
				textStyle = mergedTextStyle,
				keyboardOptions = keyboardOptions,
				keyboardActions = keyboardActions,
				interactionSource = interactionSource,
				singleLine = true,
				modifier = with(TextFieldDefaults) {
					// The caller's modifier is applied to the Column. The field itself starts from
					// a fresh Modifier and fills the Column's size.
					Modifier
						.fillMaxSize()
						.background(
							color = colors.backgroundColor(enabled).value,
						)
						// Read-only fields get no focused indicator line.
						.indicatorLine(
							enabled = enabled && !readOnly,
							isError = error,
							interactionSource = interactionSource,
							colors = colors,
							focusedIndicatorLineThickness = if (readOnly) 0.dp else TextFieldDefaults.FocusedBorderThickness,
						)
						.defaultMinSize(
							minWidth = TextFieldDefaults.MinWidth,
							minHeight = TextFieldDefaults.MinHeight,
						)
						.focusRequester(focusRequester)
				},
				cursorBrush = SolidColor(colors.cursorColor(error).value),
				decorationBox = { innerTextField: @Composable () -> Unit ->
					TextFieldDecoration(
						value = value,
						readOnly = readOnly,
						enabled = enabled,
						label = label,
						interactionSource = interactionSource,
						innerTextField = innerTextField,
						colors = colors,
						isError = error
					)
				},
			)
			// The message slides in and out as error changes. During the exit animation the
			// placeholder is already null, so the empty-string fallback is what gets drawn.
			this.AnimatedVisibility(
				visible = error,
			) {
				ComposeText(
					text = placeholder ?: "",
					modifier = Modifier.padding(
						top = Dimens.errorTopPadding
					),
					color = ColorResources.colorResource(R.color.primary_notification_red),
				)
			}
		}
	}

	/**
	 * Wraps TextFieldDefaults.TextFieldDecorationBox around the inner field. The label is dimmed
	 * when the field is read-only.
	 */
	@Composable
	@OptIn(ExperimentalMaterialApi::class)
	fun TextFieldDecoration(
		value: TextFieldValue,
		innerTextField: @Composable () -> Unit,
		readOnly: Boolean,
		label: String,
		enabled: Boolean,
		isError: Boolean,
		interactionSource: MutableInteractionSource,
		colors: TextFieldColors
	) {
		val defaults = TextFieldDefaults

		val text = value.text
		// singleLine and the absence of a visual transformation match what LabeledTextField sets
		// on the BasicTextField. Content padding uses the labeled-field defaults, with a custom
		// start inset.
		defaults.TextFieldDecorationBox(
			value = text,
			innerTextField = innerTextField,
			label = {
				LabelText(
					text = label,
					color = if (readOnly) {
						// Read-only labels are drawn in black_50.
						ColorResources.colorResource(R.color.black_50)
					} else {
						// Color.Unspecified leaves the label color to LabelText.
						Color.Unspecified
					},
				)
			},
			visualTransformation = VisualTransformation.None,
			interactionSource = interactionSource,
			enabled = enabled,
			singleLine = true,
			isError = isError,
			colors = colors,
			contentPadding = defaults.textFieldWithLabelPadding(start = Dimens.textFieldStartPadding)
		)
	}

}
