package com.jalsanix.utility.poser.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import cl.b_2
import ui.text.UiText

/*
 * Utility that can handle the resolving list of any items. All items that are of type UiText are
 * resolved, so they can be processed correctly.
 */

/**
 * Resolves all given UiText items while ignoring all other objects.
 *
 * @param items The given items which might contain UiText instances
 * @return A list with all original items but the UiText parsed.
 */
@Composable
@ReadOnlyComposable
fun resolveAll(
    items: b_2<Any>,
): List<Any> = items.map { item ->
    when (item) {
        is UiText -> resolve(item)
        else -> item
    }
}

/** This text as a String: [resolve] with this text. */
@Composable
@ReadOnlyComposable
@JvmName("resolveText")
fun UiText.resolve(): String = resolve(this)

/**
 * Resolve a UiText type to a String.
 *
 * @param model The model that need to be resolved to a String.
 * @return The string value associated with the given model.
 */
@Composable
@ReadOnlyComposable
internal fun resolve(model: UiText): String = when (model) {
    is UiText.Raw -> model.value

    is UiText.Res -> stringResource(
        model.resId,
        *resolveAll(model.formatArgs).toTypedArray()
    )

    is UiText.Combined ->
        buildString {
            // Sections are resolved in order and concatenated with no separator; an empty list
            // yields an empty string.
            model.sections.forEach { append(resolve(it)) }
        }

    is UiText.Plural -> {
        // Format arguments may themselves be UiText, so they are resolved first to pass plain
        // values into the format.
        val resolvedFormatArgs =
            resolveAll(model.formatArgs).toTypedArray()

        // Quantity picks the plural form only; it is not inserted unless it also appears in
        // formatArgs.
        pluralStringResource(
            model.resId,
            model.quantity,
            *resolvedFormatArgs
        )
    }
}
