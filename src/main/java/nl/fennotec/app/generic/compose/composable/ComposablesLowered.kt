/*
 * Adapts the app's shared composables to callers that pass every argument by position, then a
 * composer, one or more changed ints and a default mask. Bit positions follow each function's own
 * parameter order, so a modifier sits at bit 2 in one adapter and at bit 16 in another. For a set
 * bit, the function substitutes the callee's default (a resource colour, drawable or string) or
 * omits the argument so the callee's own default applies. A null modifier, icon or callback
 * usually falls back the same way. Colour Longs become Colors by their bits, offsets come as two
 * packed floats, sizes come as floats turned into dp, and the changed ints are never read.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import compose.Typography
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.product.ProductPickerButtonViewModel
import nl.fennotec.app.presentation.product.model.ProductPickerButtonUIModel
import state.ComparisonState
import uistate.UiState

// The app's shared composables as its compiled (lowered) Compose code calls them: with the
// composer, the changed flags and the default mask (bit 1 shl n: parameter n left at its
// default, which the call then leaves out). Colours come as packed values where the call
// passes them so.

/** A lowered call's modifier: [Modifier] where the default mask's bit for [parameter] is set. */
internal fun Modifier?.orDefault(defaults: Int, parameter: Int): Modifier =
    if (defaults and (1 shl parameter) != 0 || this == null) Modifier else this

/** ProductPickerRow; bit 16 of [defaults]: modifier at its default. */
fun ProductPickerRow(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    icon: ProductPickerButtonUIModel.Icon?,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // A set bit 16 or a null modifier gives the plain Modifier, so defaults = 16 drops even a
    // non-null modifier. The five-argument call cannot match this eight-parameter function, so it
    // resolves to the ProductPickerRow composable rather than recursing.
    ProductPickerRow(text, selected, onClick, icon, if (defaults and 16 != 0 || modifier == null) Modifier else modifier)
}

/** ProductPickerContent; bits 16 / 32 of [defaults]: modifier / visible at their defaults. */
fun ProductPickerContent(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
    icon: ProductPickerButtonUIModel.Icon?,
    modifier: Modifier?,
    visible: Boolean,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The modifier bit and the visible bit are read independently. defaults = 48 passes Modifier
    // and false, while defaults = 16 passes Modifier and the caller's visible value.
    ProductPickerContent(
        text, enabled, onClick, icon,
        if (defaults and 16 != 0 || modifier == null) Modifier else modifier,
        defaults and 32 == 0 && visible,
    )
}

/** ProductPickerButton; bit 16 of [defaults]: modifier at its default. */
fun ProductPickerButton(
    model: ProductPickerButtonUIModel,
    selected: Boolean,
    label: String?,
    onClickPicker: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // Only the modifier has a default here. The model, selected, label (null included) and
    // onClickPicker arguments pass through unchanged.
    ProductPickerButton(model, selected, label, onClickPicker, if (defaults and 16 != 0 || modifier == null) Modifier else modifier)
}

/** SwitchableTextRow; bits 2 / 4 / 8 / 16 / 32 of [defaults]: modifier / checked / startIcon / endIcon / enabled at their defaults. */
fun SwitchableTextRow(
    text: String,
    modifier: Modifier?,
    checked: Boolean?,
    startIcon: Painter?,
    endIcon: Painter?,
    enabled: Boolean,
    onClick: () -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The mask counts from text as value 1, so the modifier is 2, checked 4, startIcon 8, endIcon
    // 16 and enabled 32.
    val rowModifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier
    // Bit 4 sets checked to true, replacing a null or false value from the caller.
    val rowChecked = if (defaults and 4 != 0) true else checked
    val rowStartIcon = if (defaults and 8 != 0) null else startIcon
    val rowEnabled = defaults and 32 == 0 && enabled
    // There is no value this function can put in place of endIcon. So with bit 16 set, the first
    // call omits endIcon and names enabled and onClick to skip its slot, letting SwitchableTextRow
    // use its own endIcon default.
    if (defaults and 16 != 0) {
        SwitchableTextRow(text, rowModifier, rowChecked, rowStartIcon, enabled = rowEnabled, onClick = onClick)
    } else {
        // Here the caller's endIcon, null included, goes by position with the rest in the
        // composable's order.
        SwitchableTextRow(text, rowModifier, rowChecked, rowStartIcon, endIcon, rowEnabled, onClick)
    }
}

/** HighlightText; bit 2 of [defaults]: modifier at its default. */
fun HighlightText(label: String, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) =
    LoweredCalls.compose(composer) {
        // Bit 2 covers the modifier, the second parameter, and label always passes through.
        HighlightText(label, if (defaults and 2 != 0 || modifier == null) Modifier else modifier)
    }

/** errorSnackbar; bit 2 of [defaults]: modifier at its default. */
fun errorSnackbar(text: String, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) =
    LoweredCalls.compose(composer) {
        // Uses the same layout as HighlightText: a set bit 2 or a null modifier gives Modifier,
        // and text passes through.
        errorSnackbar(text, if (defaults and 2 != 0 || modifier == null) Modifier else modifier)
    }

/** StateContent; bits 2 / 4 / 8 / 16 / 32 of [defaults]: modifier / color / enabled / onRetry / content at their defaults. */
@Suppress("UNCHECKED_CAST")
fun StateContent(
    state: UiState,
    modifier: Modifier?,
    color: Long,
    enabled: Boolean,
    onRetry: (() -> Unit)?,
    content: ((Composer, Int) -> Unit)?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // Bit 4 selects Color.Unspecified; otherwise the Long is read through toULong as the Color's
    // packed bits. A set bit 16 sends a null onRetry. A default or null content becomes an empty
    // lambda; otherwise content is cast unchecked to the composable type, which is why the warning
    // is suppressed.
    StateContent(
        state,
        if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
        if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()),
        defaults and 8 == 0 && enabled,
        if (defaults and 16 != 0) null else onRetry,
        if (defaults and 32 != 0 || content == null) ({}) else content as @Composable () -> Unit,
    )
}

/** SearchBar; bits 2 / 4 / 8 ... 512 of [defaults]: modifier / icon / the sizes and colours at SearchBar's defaults. */
fun SearchBar(
    text: String,
    modifier: Modifier?,
    icon: Painter?,
    cornerRadius: Dp,
    horizontalPadding: Dp,
    pointerHeight: Dp,
    pointerWidth: Dp,
    bottomPadding: Dp,
    backgroundColor: Color,
    contentColor: Color,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // Bit 2 is the modifier as the second parameter, and bits 4 to 512 walk the remaining
    // parameters in their declared order.
    val barModifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier
    // For example, defaults = 12 (bits 4 and 8) draws ic_search with an 8.dp corner radius, while
    // the paddings, pointer size and colours come from the caller. defaults = 768 swaps only the
    // two colours, for onyx and white.
    SearchBar(
        text,
        barModifier,
        if (defaults and 4 != 0 || icon == null) painterResource(R.drawable.ic_search) else icon,
        if (defaults and 8 != 0) 8.dp else cornerRadius,
        if (defaults and 16 != 0) 20.dp else horizontalPadding,
        if (defaults and 32 != 0) 10.dp else pointerHeight,
        if (defaults and 64 != 0) 3.dp else pointerWidth,
        if (defaults and 128 != 0) 10.dp else bottomPadding,
        if (defaults and 256 != 0) colorResource(R.color.onyx) else backgroundColor,
        if (defaults and 512 != 0) Color.White else contentColor,
    )
}

/** The snackbars of Snackbar.kt as the lowered code calls them, as one group. */
object SnackbarComposables {
    /** actionSnackbar; bit 8 of [defaults]: modifier at its default. */
    fun actionSnackbar(
        bodyText: String,
        actionText: String,
        onActionClick: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        defaults: Int,
    ) = LoweredCalls.compose(composer) {
        // The package qualification sends the call to the top-level actionSnackbar composable
        // instead of this member. Bit 8 is the modifier as the fourth parameter.
        nl.fennotec.app.generic.compose.composable.actionSnackbar(
            bodyText, actionText, onActionClick, if (defaults and 8 != 0 || modifier == null) Modifier else modifier,
        )
    }
}

/**
 * Toolbar; bits 2 / 4 / 8 / 16 / 32 of [defaultFlags]: modifier / back click / back icon / action
 * icon / action click at their defaults.
 */
fun Toolbar(
    text: String,
    modifier: Modifier?,
    onConfirm: (() -> Unit)?,
    iconResId: Int?,
    labelResId: Int?,
    onDismiss: (() -> Unit)?,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changedFlags: Int,
    defaultFlags: Int,
) = LoweredCalls.compose(composer!!) {
    // Bits 4 and 32, or null callbacks, become empty lambdas, so the toolbar always receives
    // non-null handlers. Bit 8 substitutes ic_back for the icon id and bit 16 substitutes a null
    // label id. composer!! throws NullPointerException on a null composer before anything is
    // composed.
    Toolbar(
        text,
        if (defaultFlags and 2 != 0 || modifier == null) Modifier else modifier,
        if (defaultFlags and 4 != 0 || onConfirm == null) ({}) else onConfirm,
        if (defaultFlags and 8 != 0) R.drawable.ic_back else iconResId,
        if (defaultFlags and 16 != 0) null else labelResId,
        if (defaultFlags and 32 != 0 || onDismiss == null) ({}) else onDismiss,
    )
}

/** ArrowTextRow; bits 2 / 4 / 8 / 16 of [defaults]: modifier / checked / startIcon / endIcon at their defaults. */
fun ArrowTextRow(
    text: String,
    modifier: Modifier?,
    checked: Boolean?,
    startIcon: Painter?,
    endIcon: Painter?,
    onClick: (() -> Unit)?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // Bit 16 resolves the end icon here to painterResource(ic_carret_right), and onClick passes
    // through as given, null included. For example, defaults = 6 gives Modifier and checked true
    // with the caller's two icons.
    ArrowTextRow(
        text,
        if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
        if (defaults and 4 != 0) true else checked,
        if (defaults and 8 != 0) null else startIcon,
        if (defaults and 16 != 0) painterResource(R.drawable.ic_carret_right) else endIcon,
        onClick,
    )
}

/** ProductPicker; bits 4 / 8 / 16 / 32 of [defaultsChanged]: modifier / view model / label / enabled at their defaults. */
fun ProductPicker(
    productType: ProductType,
    enabled: Boolean,
    modifier: Modifier?,
    state: ProductPickerButtonViewModel?,
    label: String?,
    visible: Boolean,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaultsChanged: Int,
) = LoweredCalls.compose(composer) {
    // The lowered call passes ProductPicker's parameters in its order: visible, modifier, view
    // model, label, enabled.
    val pickerModifier = if (defaultsChanged and 4 != 0 || modifier == null) Modifier else modifier
    // Bit 16 clears the label to null; otherwise the caller's label, null included, passes
    // through.
    val pickerLabel = if (defaultsChanged and 16 != 0) null else label
    val pickerEnabled = defaultsChanged and 32 == 0 && visible
    // With bit 8 set or no view model, the call omits the state argument and names label and
    // enabled to skip its slot, so ProductPicker's own default for that parameter applies.
    if (defaultsChanged and 8 != 0 || state == null) {
        ProductPicker(productType, enabled, pickerModifier, label = pickerLabel, enabled = pickerEnabled)
    } else {
        // Here all six arguments go by position, with the caller's view model in the fourth slot.
        ProductPicker(productType, enabled, pickerModifier, state, pickerLabel, pickerEnabled)
    }
}

/** secondaryTextButton; bits 4 / 8 of [defaultsChanged]: modifier / enabled at their defaults. */
fun secondaryTextButton(
    modifier: Modifier?,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaultsChanged: Int,
) = LoweredCalls.compose(composer) {
    // The modifier comes first in this function, but the composable takes text, onClick, modifier,
    // enabled, so the order is rebuilt here. Bit 8 forces enabled to true whatever the caller
    // passed, as BudgetButtons.textButton does.
    secondaryTextButton(
        text, onClick,
        if (defaultsChanged and 4 != 0 || modifier == null) Modifier else modifier,
        defaultsChanged and 8 != 0 || enabled,
    )
}


/** AccordionItem; bits 4 / 8 / 16 of [defaults]: modifier / activeColor / inactiveColor at their defaults. */
@Suppress("UNCHECKED_CAST")
fun AccordionItem(
    title: String,
    content: (Composer, Int) -> Unit,
    modifier: Modifier?,
    activeColor: Long,
    inactiveColor: Long,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // content is cast unchecked to a composable lambda. Bits 8 and 16 take primary_green and onyx
    // from resources; otherwise each Long is read through toULong as a packed Color.
    AccordionItem(
        title,
        content as @Composable () -> Unit,
        if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
        if (defaults and 8 != 0) colorResource(R.color.primary_green) else Color(activeColor.toULong()),
        if (defaults and 16 != 0) colorResource(R.color.onyx) else Color(inactiveColor.toULong()),
    )
}

/** HorizontalItemSelector; bits 4 / 8 of [`$default`]: modifier / listState at their defaults. */
@Suppress("UNCHECKED_CAST", "FunctionParameterNaming")
fun HorizontalItemSelector(
    items: ImmutableList<*>,
    selectedItem: Any?,
    modifier: Modifier?,
    listState: LazyListState?,
    itemContent: (Any?, Composer, Int) -> Unit,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") `$changed`: Int,
    `$default`: Int,
) = LoweredCalls.compose(composer!!) {
    // Bit 4 is the modifier, the third parameter. composer!! throws NullPointerException on a null
    // composer.
    val selectorModifier = if (`$default` and 4 != 0 || modifier == null) Modifier else modifier
    // The item callback is cast unchecked to a composable taking one item. items is likewise cast
    // to ImmutableList<Any?>, and erasure leaves its elements unchecked.
    val content = itemContent as @Composable (Any?) -> Unit
    // A default or null listState omits that argument and names itemContent to skip past it, so
    // HorizontalItemSelector's own default list state applies.
    if (`$default` and 8 != 0 || listState == null) {
        HorizontalItemSelector(items as ImmutableList<Any?>, selectedItem, selectorModifier, itemContent = content)
    } else {
        HorizontalItemSelector(items as ImmutableList<Any?>, selectedItem, selectorModifier, listState, content)
    }
}

/** loadingSnackbar; bit 2 of [defaults]: modifier at its default. */
fun loadingSnackbar(text: String, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) =
    LoweredCalls.compose(composer) {
        // Uses the same layout as errorSnackbar: a set bit 2 or a null modifier gives Modifier,
        // and text passes through.
        loadingSnackbar(text, if (defaults and 2 != 0 || modifier == null) Modifier else modifier)
    }

/** successSnackbar; bit 2 of [defaults]: modifier at its default. */
fun successSnackbar(text: String, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) =
    LoweredCalls.compose(composer) {
        // Uses the same layout as loadingSnackbar, with bit 2 as the modifier.
        successSnackbar(text, if (defaults and 2 != 0 || modifier == null) Modifier else modifier)
    }

/** AndroidSwitchView as its restart lambda calls it; bit 8 of [defaults]: loadingIsEnabled at its default. */
fun AndroidSwitchView(
    checked: Boolean,
    onCheckedAction: (Boolean) -> Unit,
    loading: Boolean,
    loadingIsEnabled: Boolean,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // Omitting loadingIsEnabled lets AndroidSwitchView apply its own default. Both calls take
    // three or four arguments, so they resolve to the composable and not to this seven-parameter
    // function.
    if (defaults and 8 != 0) AndroidSwitchView(checked, onCheckedAction, loading) else AndroidSwitchView(checked, onCheckedAction, loading, loadingIsEnabled)
}

/**
 * PlainCheckboxRow as its restart lambda calls it, [enabled] being whether the row shows its
 * loading state; bits 1 / 16 of [defaultsChanged]: modifier / enabled at their defaults.
 */
fun PlainCheckboxRow(
    modifier: Modifier?,
    text: String,
    onCheckedAction: (Boolean) -> Unit,
    checked: Boolean,
    enabled: Boolean,
    loading: Boolean,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaultsChanged: Int,
) = LoweredCalls.compose(composer) {
    // The composable takes text first and the modifier last, so the arguments are reordered here.
    // The modifier's bit is 1 because it leads this function's parameter list, and bit 16 forces
    // the fourth argument to true.
    PlainCheckboxRow(
        text, checked, loading, defaultsChanged and 16 != 0 || enabled, onCheckedAction,
        if (defaultsChanged and 1 != 0 || modifier == null) Modifier else modifier,
    )
}

/** NewsMessage as its restart lambda calls it; bit 2 of [defaultFlags]: modifier at its default. */
fun NewsMessage(
    msg: String,
    modifier: Modifier?,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changedFlags: Int,
    defaultFlags: Int,
) = LoweredCalls.compose(composer!!) { NewsMessage(msg, if (defaultFlags and 2 != 0 || modifier == null) Modifier else modifier) }

/** ClickableLabel (the item selector's label) as its restart lambda calls it; bit 4 of [defaults]: modifier at its default. */
fun ClickableLabel(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) { ClickableLabel(label, onClick, if (defaults and 4 != 0 || modifier == null) Modifier else modifier) }

/**
 * TypedStateContent as its restart lambda calls it, [content] compiled, the colour packed; bits 2 /
 * 4 / 8 / 16 / 32 of [defaults]: modifier / color / enabled / onRetry / content at their defaults.
 */
@Suppress("UNCHECKED_CAST")
fun TypedStateContent(
    typedUIState: ComparisonState<Any?, Unit>,
    modifier: Modifier?,
    color: Long,
    enabled: Boolean,
    onRetry: (() -> Unit)?,
    content: Function3<*, *, *, *>?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // Works like StateContent for a typed state: bit 4 selects Color.Unspecified and bit 16 drops
    // onRetry. A default or null content becomes a lambda that ignores the value; otherwise
    // content is cast unchecked to a composable taking the state's value.
    TypedStateContent(
        typedUIState = typedUIState,
        modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
        color = if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()),
        enabled = defaults and 8 == 0 && enabled,
        onRetry = if (defaults and 16 != 0) null else onRetry,
        content = if (defaults and 32 != 0 || content == null) { _ -> } else content as @Composable (Any?) -> Unit,
    )
}

/**
 * [HtmlText] as its restart lambda calls it, by its compiled name; bits 2 / 4 / 8 / 16 of
 * [defaults]: modifier / color / textStyle / textAlign at their defaults.
 */
fun htmlText(
    html: String,
    modifier: Modifier?,
    color: Color,
    textStyle: TextStyle?,
    textAlign: TextAlign?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The lower-case function reaches the HtmlText composable. Bit 4 takes onyx from resources, a
    // default or null style becomes Typography.defaultStyle, and bit 16 sends a null textAlign.
    // color already arrives as a Color, so it is not unpacked.
    HtmlText(
        html = html,
        modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
        color = if (defaults and 4 != 0) colorResource(R.color.onyx) else color,
        textStyle = if (defaults and 8 != 0 || textStyle == null) Typography.defaultStyle else textStyle,
        textAlign = if (defaults and 16 != 0) null else textAlign,
    )
}

/** SpannableText as its restart lambda calls it, the colour packed; bit 1 of [defaults]: modifier at its default. */
fun SpannableText(
    modifier: Modifier?,
    mask: List<SpannableText>,
    text: String,
    style: TextStyle,
    color: Long,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The modifier leads this function, so its bit is 1, but it goes last in the call. The colour
    // Long is read as packed Color bits, and the mask list goes through toImmutableList.
    SpannableText(mask.toImmutableList(), text, style, Color(color.toULong()), if (defaults and 1 != 0 || modifier == null) Modifier else modifier)
}

/** InfoText as its restart lambda calls it; bit 2 of [default]: modifier at its default. */
fun InfoText(
    label: String,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // The one-argument call omits the modifier so InfoText applies its own default, rather than
    // receiving the plain Modifier as most of these adapters pass.
    if (default and 2 != 0 || modifier == null) InfoText(label) else InfoText(label, modifier)
}

/** TabSelector as its restart lambda calls it, [labelSelector] compiled; bit 16 of [defaults]: modifier at its default. */
@Suppress("UNCHECKED_CAST")
fun <T> TabSelector(
    items: cl.b_2<T>,
    selected: T,
    onItemSelected: (T) -> Unit,
    labelSelector: Function3<*, *, *, *>,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // labelSelector is cast unchecked to a composable from T to String. Bit 16 marks the modifier,
    // the fifth parameter, and items pass through as they are.
    TabSelector(items, selected, onItemSelected, labelSelector as @Composable (T) -> String, if (defaults and 16 != 0 || modifier == null) Modifier else modifier)
}

/**
 * TitledCard as its restart lambda calls it: colours and the shadow offset packed, sizes as floats,
 * [content] compiled; bit n of [defaults] leaves parameter n (0 = modifier ... 21 = content) at its default.
 */
@Suppress("UNCHECKED_CAST")
fun TitledCard(
    modifier: Modifier?,
    enabled: Boolean,
    selected: Boolean,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    shape: androidx.compose.ui.graphics.Shape?,
    containerColor: Long,
    disabledContainerColor: Long,
    borderColor: Long,
    shadowColor: Long,
    shadowOffset: Long,
    elevation: Float,
    borderWidth: Float,
    alpha: Float,
    title: String,
    titleColor: Long,
    titleOffset: Float,
    badge: Int?,
    badgeTint: Int?,
    icon: Int?,
    iconTint: Color?,
    content: Function3<*, *, *, *>?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    @Suppress("UNUSED_PARAMETER") changed2: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // default(n) tests bit n, counting parameters from the modifier at 0. For example, defaults =
    // 1024 makes only default(10) true, giving DpOffset(0.dp, 7.dp) with every other argument as
    // passed.
    fun default(index: Int) = defaults and (1 shl index) != 0
    // As an example of the packed offset, a Long whose high 32 bits hold the bits of 2f and whose
    // low 32 bits hold those of 4f unpacks to DpOffset(2.dp, 4.dp). Sizes arrive as plain floats
    // and gain their unit with .dp. A default or null content becomes an empty lambda; otherwise
    // it is cast unchecked to a ColumnScope composable.
    TitledCard(
        modifier = if (default(0) || modifier == null) Modifier else modifier,
        enabled = default(1) || enabled,
        selected = default(2) || selected,
        onClick = if (default(3)) null else onClick,
        onLongClick = if (default(4)) null else onLongClick,
        shape = if (default(5) || shape == null) androidx.compose.foundation.shape.RoundedCornerShape(theme.Dimensions.cornerRadius) else shape,
        containerColor = if (default(6)) colorResource(R.color.white) else Color(containerColor.toULong()),
        disabledContainerColor = if (default(7)) colorResource(R.color.cultured) else Color(disabledContainerColor.toULong()),
        borderColor = if (default(8)) colorResource(R.color.dim_gray) else Color(borderColor.toULong()),
        shadowColor = if (default(9)) colorResource(R.color.darker_green) else Color(shadowColor.toULong()),
        // A DpOffset packs x in the high and y in the low 32 bits.
        shadowOffset = if (default(10)) androidx.compose.ui.unit.DpOffset(0.dp, 7.dp)
        else androidx.compose.ui.unit.DpOffset(Float.fromBits((shadowOffset shr 32).toInt()).dp, Float.fromBits(shadowOffset.toInt()).dp),
        elevation = if (default(11)) 21.dp else elevation.dp,
        borderWidth = if (default(12)) 8.dp else borderWidth.dp,
        alpha = if (default(13)) 0.12f else alpha,
        title = title,
        titleColor = if (default(15)) colorResource(R.color.dim_gray) else Color(titleColor.toULong()),
        titleOffset = if (default(16)) theme.Dimensions.padding else titleOffset.dp,
        badge = if (default(17)) R.drawable.ic_carret_right else badge,
        badgeTint = if (default(18)) R.color.primary_green else badgeTint,
        icon = if (default(19)) null else icon,
        iconTint = if (default(20)) null else iconTint,
        content = if (default(21) || content == null) ({}) else content as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
    )
}

/**
 * WideImage as its restart lambda calls it, by its compiled name, the height as a float of dp;
 * bits 1 / 8 / 16 of [defaultFlags]: modifier / height / contentScale at their defaults.
 */
fun wideImage(
    modifier: Modifier?,
    imageUrl: String,
    scale: Double,
    alpha: Float,
    contentScale: androidx.compose.ui.layout.ContentScale?,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changedFlags: Int,
    defaultFlags: Int,
) = LoweredCalls.compose(composer!!) {
    // A set bit 1 or a null modifier gives Modifier, bit 8 gives 160.dp, and a default or null
    // contentScale becomes ContentScale.Crop. scale passes through unchanged, and composer!!
    // throws on a null composer.
    WideImage(
        modifier = if (defaultFlags and 1 != 0 || modifier == null) Modifier else modifier,
        imageUrl = imageUrl,
        scale = scale,
        // The compiled call passes WideImage's height here.
        height = if (defaultFlags and 8 != 0) 160.dp else alpha.dp,
        contentScale = if (defaultFlags and 16 != 0 || contentScale == null) androidx.compose.ui.layout.ContentScale.Crop else contentScale,
    )
}

/**
 * ClickableCard as its restart lambda calls it, every argument given: colours and the shadow offset
 * packed, sizes as floats, [cardContent] compiled.
 */
@Suppress("UNCHECKED_CAST")
fun ClickableCard(
    modifier: Modifier,
    enabled: Boolean,
    selected: Boolean,
    onClick: (() -> Unit)?,
    shape: androidx.compose.ui.graphics.Shape,
    containerColor: Long,
    disabledContainerColor: Long,
    borderColor: Long,
    shadowColor: Long,
    shadowOffset: Long,
    elevation: Float,
    borderWidth: Float,
    alpha: Float,
    cardContent: Function3<*, *, *, *>,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    @Suppress("UNUSED_PARAMETER") changed2: Int,
) = LoweredCalls.compose(composer) {
    // With no mask, every argument arrives given, so this only converts values. It builds four
    // Colors from their Long bits, the offset from its two float halves, and elevation and border
    // width from floats to dp. cardContent becomes a BoxScope composable by an unchecked cast.
    ClickableCard(
        modifier = modifier,
        enabled = enabled,
        selected = selected,
        onClick = onClick,
        shape = shape,
        containerColor = Color(containerColor.toULong()),
        disabledContainerColor = Color(disabledContainerColor.toULong()),
        borderColor = Color(borderColor.toULong()),
        shadowColor = Color(shadowColor.toULong()),
        // A DpOffset packs x in the high and y in the low 32 bits.
        shadowOffset = androidx.compose.ui.unit.DpOffset(Float.fromBits((shadowOffset shr 32).toInt()).dp, Float.fromBits(shadowOffset.toInt()).dp),
        elevation = elevation.dp,
        borderWidth = borderWidth.dp,
        alpha = alpha,
        cardContent = cardContent as @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit,
    )
}

/**
 * ActionButton as its restart lambda calls it: colours and the shadow offset packed, sizes as
 * floats; bit n of [defaults] leaves parameter n (0 = title ... 18 = verticalPadding) at its default.
 */
fun ActionButton(
    title: String,
    modifier: Modifier?,
    enabled: Boolean,
    checked: Boolean,
    onClick: () -> Unit,
    shape: androidx.compose.ui.graphics.Shape?,
    padding: Float,
    otherAction: (() -> Unit)?,
    leadingIcon: Int?,
    trailingTint: Int?,
    containerColor: Long,
    contentColor: Long,
    borderColor: Long,
    disabledContainerColor: Long,
    disabledContentColor: Long,
    disabledBorderColor: Long,
    elevation: Float,
    horizontalPadding: Float,
    verticalPadding: Float,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // default(n) tests bit n with title at 0. Bits 0 and 4 are never read, so title and onClick
    // always pass through.
    fun default(index: Int) = defaults and (1 shl index) != 0
    // Bit 2 forces enabled to true and bit 3 forces checked to false, so defaults = 12 yields
    // enabled true and checked false whatever the caller passed. A default or null shape becomes a
    // RoundedCornerShape of compose.Dimens.cornerRadius.
    ActionButton(
        title = title,
        modifier = if (default(1) || modifier == null) Modifier else modifier,
        enabled = default(2) || enabled,
        checked = !default(3) && checked,
        onClick = onClick,
        shape = if (default(5) || shape == null) androidx.compose.foundation.shape.RoundedCornerShape(compose.Dimens.cornerRadius) else shape,
        padding = if (default(6)) compose.Dimens.spacingMedium else padding.dp,
        otherAction = if (default(7)) null else otherAction,
        leadingIcon = if (default(8)) R.drawable.ic_carret_right else leadingIcon,
        trailingTint = if (default(9)) R.color.primary_green else trailingTint,
        containerColor = if (default(10)) colorResource(R.color.primary_green_10) else Color(containerColor.toULong()),
        contentColor = if (default(11)) colorResource(R.color.cultured) else Color(contentColor.toULong()),
        borderColor = if (default(12)) colorResource(R.color.dim_gray) else Color(borderColor.toULong()),
        disabledContainerColor = if (default(13)) colorResource(R.color.onyx) else Color(disabledContainerColor.toULong()),
        disabledContentColor = if (default(14)) colorResource(R.color.darker_green) else Color(disabledContentColor.toULong()),
        // A DpOffset packs x in the high and y in the low 32 bits.
        disabledBorderColor = if (default(15)) androidx.compose.ui.unit.DpOffset(0.dp, 7.dp)
        else androidx.compose.ui.unit.DpOffset(Float.fromBits((disabledBorderColor shr 32).toInt()).dp, Float.fromBits(disabledBorderColor.toInt()).dp),
        elevation = if (default(16)) 21.dp else elevation.dp,
        horizontalPadding = if (default(17)) 8.dp else horizontalPadding.dp,
        verticalPadding = if (default(18)) 0.12f else verticalPadding,
    )
}

/**
 * ErrorContent (a title, a message and a button calling [onClick]) under the name the lowered code
 * gives it; bits 2 / 4 / 8 / 16 of [defaults]: modifier / title / message / button text at ErrorContent's defaults.
 */
fun MessageWithAction(
    onClick: () -> Unit,
    modifier: Modifier?,
    title: String?,
    message: String?,
    buttonText: String?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // orDefault(defaults, 1) tests bit 2, the modifier. Each text falls back to its generic error
    // string when its bit is set or it is null. For example, defaults = 12 shows the generic title
    // and body with the caller's button text.
    ErrorContent(
        onClick,
        modifier.orDefault(defaults, 1),
        if (defaults and 4 != 0 || title == null) stringResource(R.string.generic_error_title) else title,
        if (defaults and 8 != 0 || message == null) stringResource(R.string.generic_error_body) else message,
        if (defaults and 16 != 0 || buttonText == null) stringResource(R.string.generic_error_button_retry) else buttonText,
    )
}

/**
 * The text row's LabelRowWithDivider (the column right of the start icon) as its restart lambda
 * calls it, as RightColumn on the row's scope (it has no defaults).
 */
fun RowScope.RightColumn(
    text: String,
    textStyle: TextStyle,
    color: Color,
    showIndicator: Boolean,
    painter: Painter?,
    indicatorPaddingValues: PaddingValues,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) { LabelRowWithDivider(text, textStyle, color, showIndicator, painter, indicatorPaddingValues) }

/**
 * ProgressBarRow as its restart lambda calls it (as ProgressRow), the paddings as their dp values
 * and the colours as an untyped list; bits 16 / 32 / 64 / 128 of [defaults]: modifier / label /
 * extra / colors at their defaults.
 */
@Suppress("UNCHECKED_CAST")
fun ProgressRow(
    startTitle: String,
    widthPercentage: Float,
    paddingStart: Float,
    paddingEnd: Float,
    modifier: Modifier?,
    label: String?,
    extra: String?,
    colors: ImmutableList<*>?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // orDefault(defaults, 4) tests bit 16, the modifier as the fifth parameter. The paddings below
    // become Dp from their float values.
    val rowModifier = modifier.orDefault(defaults, 4)
    val rowLabel = if (defaults and 32 != 0) null else label
    val rowExtra = if (defaults and 64 != 0) null else extra
    // A default or null colors list omits that argument so ProgressBarRow's own colours apply.
    // Otherwise the untyped list is cast unchecked to ImmutableList<Color>, and erasure leaves its
    // elements unchecked.
    if (defaults and 128 != 0 || colors == null) {
        ProgressBarRow(startTitle, widthPercentage, Dp(paddingStart), Dp(paddingEnd), rowModifier, rowLabel, rowExtra)
    } else {
        ProgressBarRow(startTitle, widthPercentage, Dp(paddingStart), Dp(paddingEnd), rowModifier, rowLabel, rowExtra, colors as ImmutableList<Color>)
    }
}

/** Markdown as a restart lambda calls it (as markdownItem); bit 2 of [defaults]: modifier at its default. */
@Suppress("UNCHECKED_CAST")
fun markdownItem(
    item: String,
    modifier: Modifier?,
    markyMark: com.jalsanix.markymark.MarkyMark<*>,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) { Markdown(item, modifier.orDefault(defaults, 1), markyMark as com.jalsanix.markymark.MarkyMark<android.view.View>) }

/**
 * ActionBar as its restart lambda calls it (as actionText), the icon, flags and composer first;
 * bits 2 / 4 of [defaults]: modifier / iconRes at their defaults.
 */
fun actionText(
    iconRes: Int,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
    composer: Composer,
    modifier: Modifier?,
    text: String,
    onActionClick: () -> Unit,
) = LoweredCalls.compose(composer) {
    // Bit 4 omits iconRes so ActionBar's own default icon applies, naming onActionClick to skip
    // that slot. In both calls, orDefault(defaults, 1) reads bit 2 for the modifier.
    if (defaults and 4 != 0) ActionBar(text, modifier.orDefault(defaults, 1), onActionClick = onActionClick)
    else ActionBar(text, modifier.orDefault(defaults, 1), iconRes, onActionClick)
}

/** A column of [content] under [modifier], as its restart lambda calls it (as container); it has no defaults, so no default mask. */
@Suppress("UNCHECKED_CAST")
fun container(
    modifier: Modifier,
    content: Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Int, Unit>,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) { androidx.compose.foundation.layout.Column(modifier, content = content as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) }
