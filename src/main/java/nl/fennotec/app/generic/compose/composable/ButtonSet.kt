/*
 * Collects the filled, outlined and link buttons under BudgetButtons and adds small wrappers over
 * textButton and iconTextRow. A member that shares its name and signature with a package-level
 * function calls it by its full package name, because an unqualified call inside the object would
 * pick the member itself and recurse without end. Two overloads take a changed int, a default mask
 * and a composer first. They swap in Modifier or true for the set bits and run the call inside
 * LoweredCalls.compose.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import nl.fennotec.app.R

/** The app's button set as one group: the filled, outlined and link buttons of Buttons.kt. */
object BudgetButtons {
    @Composable
    fun textButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
        nl.fennotec.app.generic.compose.composable.textButton(text, onClick, modifier, enabled)

    /** textButton as the app's compiled (lowered) Compose code calls it; bit 4 / 8 of [defaults]: modifier / enabled at their defaults. */
    fun textButton(@Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int, composer: Composer, modifier: Modifier, text: String, onClick: () -> Unit, enabled: Boolean) =
        LoweredCalls.compose(composer) {
            // This unqualified call has four arguments, so it reaches the @Composable member
            // above, not this overload. For example, defaults = 12 gives Modifier and enabled
            // true, while defaults = 4 keeps the caller's enabled value.
            textButton(text, onClick, if (defaults and 4 != 0) Modifier else modifier, if (defaults and 8 != 0) true else enabled)
        }

    @Composable
    fun secondaryTextButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
        nl.fennotec.app.generic.compose.composable.secondaryTextButton(text, onClick, modifier, enabled)

    @Composable
    fun linkButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
        nl.fennotec.app.generic.compose.composable.linkButton(text, onClick, modifier)

    /** linkButton as the app's compiled (lowered) Compose code calls it; bit 4 of [defaults]: modifier at its default. */
    fun linkButton(@Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int, composer: Composer, modifier: Modifier, text: String, onClick: () -> Unit) =
        LoweredCalls.compose(composer) {
            // Only bit 4 is read: defaults = 4 passes Modifier, and any value without that bit
            // keeps the caller's modifier.
            linkButton(text, onClick, if (defaults and 4 != 0) Modifier else modifier)
        }

    /** The primary filled button as the debug screen lists its entries; the click's result is not used. */
    @Composable
    fun BudgetButton(text: String, onClick: () -> Any?, modifier: Modifier = Modifier) =
        textButton(text, { onClick() }, modifier)

    /** A card-like row button: the text with [icon] after it (the caret unless given). */
    @Composable
    fun btCard(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, @DrawableRes icon: Int = R.drawable.ic_carret_right) =
        iconTextRow(text, onClick, modifier, iconRes = icon)
}

/** The primary filled button with a title. */
@Composable
fun StandardButton(title: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    textButton(text = title, onClick = onClick, modifier = modifier, enabled = enabled)

/** The primary filled button, labelled with text (used as the retry button of error states). */
@Composable
fun IconButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    textButton(text = text, onClick = onClick, modifier = modifier, enabled = enabled)
