/*
 * Adapters for the support screens. Each function keeps the parameter names a screen uses and
 * hands its values on to the app's own button, toolbar, card, text, picker and state composables,
 * in most cases only renaming parameters. A few add layout of their own: the titled and icon cards
 * build a padded Column or Row inside BTCard, BodyText may add a card-coloured background, and
 * iconTextRow stacks an optional subtitle under the row. Overloads that share a name are told
 * apart by their parameter names.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.ProductType
import state.ComparisonState

// The app's components under the names and parameters that the support screens (landing, FAQ and
// contact) call them by; each hands on to the component that draws it elsewhere in the app.

/** A full-width button with an optional leading icon. */
@Composable
fun BTButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int? = null,
) = ActionButton(title = label, modifier = modifier, onClick = onClick, leadingIcon = iconResId)

/** The screen's top bar with a back button. */
@Composable
fun BTTopBar(title: String, onBackClicked: () -> Unit, modifier: Modifier = Modifier) =
    Toolbar(text = title, modifier = modifier, onBackClick = onBackClicked)

/** A card with an icon and a title above its [content]. */
@Composable
fun BTCardWithTitle(
    title: String,
    titleColor: Color,
    subtitle: String?,
    @DrawableRes titleIconRes: Int,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // No onClick is passed, so this card can't be tapped.
    BTCard(modifier = modifier) {
        Column(modifier = Modifier.padding(Dimens.defaultSpacing)) {
            // Icon and title sit on one vertically centred row, with the title spaced from the
            // icon by the default spacing.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon is drawn in its own colours and is decorative.
                Image(painter = painterResource(id = titleIconRes), contentDescription = null)
                TitleText(text = title, modifier = Modifier.padding(start = Dimens.defaultSpacing), color = titleColor)
            }
            // A null subtitle leaves no gap; otherwise it sits between the title row and content.
            subtitle?.let { BodyText(text = it) }
            // content takes no scope, so it is placed as plain children of the Column.
            content()
        }
    }
}

/** Text whose links (a phone number, a web address) can be tapped. */
@Composable
fun LinkText(text: String, modifier: Modifier = Modifier) = HtmlText(html = text, modifier = modifier)

/** A tappable card with an icon before its text. */
@Composable
fun BTIconCard(text: String, @DrawableRes icon: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The whole card is the tap target, not just its text.
    BTCard(modifier = modifier, onClick = onClick) {
        // The row uses the same default spacing as the titled card, with the icon centred
        // vertically against the text.
        Row(modifier = Modifier.padding(Dimens.defaultSpacing), verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(id = icon), contentDescription = null)
            // The text is spaced from the icon by the default spacing.
            BodyText(text = text, modifier = Modifier.padding(start = Dimens.defaultSpacing))
        }
    }
}

/** A toolbar with [title] and, when [navigationIcon] is set, that icon as its back button. */
@Composable
fun Toolbar(title: String, @DrawableRes navigationIcon: Int?, modifier: Modifier = Modifier) =
    Toolbar(text = title, modifier = modifier, backIconRes = navigationIcon)

/** Body text, on the card colour when [showCardBackground]. */
@Composable
fun BodyText(text: String, modifier: Modifier = Modifier, showCardBackground: Boolean) =
    BodyText(
        text = text,
        modifier = if (showCardBackground) modifier.background(colorResource(R.color.cultured)) else modifier,
    )

/** The action bar whose button goes back. */
@Composable
fun ActionBar(title: String, onBackPressed: () -> Unit, modifier: Modifier = Modifier) =
    ActionBar(text = title, modifier = modifier, onActionClick = onBackPressed)

/** [HtmlText] with the contact screen's parameter names. */
@Composable
fun HtmlText(text: String, modifier: Modifier = Modifier, textColor: Color = colorResource(R.color.onyx)) =
    HtmlText(html = text, modifier = modifier, color = textColor)

/** A card without a click, flat unless [isElevated]. */
@Composable
fun BTCard(
    modifier: Modifier = Modifier,
    isElevated: Boolean,
    backgroundColor: Color? = null,
    content: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit,
) = BTCard(modifier = modifier, backgroundColor = backgroundColor, hasShadow = isElevated, content = content)

/** The product picker, shown with the active product's name when [showProductName]. */
@Composable
fun ProductPicker(productType: ProductType, visible: Boolean, modifier: Modifier = Modifier, showProductName: Boolean) {
    // When showProductName is false, nothing is drawn at all. Otherwise the picker is shown with
    // the given visibility and modifier.
    if (showProductName) ProductPicker(productType, visible, modifier)
}

/** [TypedStateContent] of this state: [content] once loaded, a retry after an error. */
@Composable
fun <T> ComparisonState<out T, Unit>.TypedStateContent(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
    content: @Composable (T) -> Unit,
) = TypedStateContent(typedUIState = this, modifier = modifier, onRetry = onRetry, content = content)

/** A support row: [icon] on its coloured background, [text] (and [subtitle]) and a [trailingIcon]. */
@Composable
fun iconTextRow(
    text: String,
    @DrawableRes icon: Int,
    @DrawableRes trailingIcon: Int,
    subtitle: String?,
    @ColorRes iconTint: Int,
    @ColorRes iconBackground: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = Column(modifier = modifier) {
    // trailingIcon goes in as iconRes, icon as leadingIcon, and the two colour ids as tint and
    // otherColor.
    iconTextRow(text = text, onClick = onClick, iconRes = trailingIcon, leadingIcon = icon, tint = iconTint, otherColor = iconBackground)
    // The subtitle goes under the row as muted text, and only when it isn't null.
    subtitle?.let { MutedText(text = it) }
}

/** [BTTopBar] under the parameter name the contract list passes its back action by. */
@Composable
fun BTTopBar(title: String, modifier: Modifier = Modifier, onBackClick: () -> Unit) =
    BTTopBar(title = title, onBackClicked = onBackClick, modifier = modifier)

/** [ProductPicker] with [productType] marked as the current (selected) product, as the contract list shows it. */
@Composable
fun ProductPicker(productType: ProductType, visible: Boolean, modifier: Modifier = Modifier, isCurrent: Boolean, label: String? = null) =
    ProductPicker(productType, visible, modifier, label = label, enabled = isCurrent)
