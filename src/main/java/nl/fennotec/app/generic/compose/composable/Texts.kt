/*
 * Defines the app's text composables, each a thin wrapper that fixes a Typography style, sometimes
 * with a weight override, on a material Text. The default colour is mostly onyx, dim gray for
 * secondary text and primary green for GreenText. Flags are folded into the Text arguments instead
 * of passed through: BodyText with singleLine true and maxLines 3 shows one line, and alignEnd
 * true with textAlign Center aligns to the end. The uppercase variants upper-case the text and
 * delegate to OnyxText and OnyxAltText. Four headings share headlineStyle, so a change there
 * reaches all of them.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import compose.Typography
import nl.fennotec.app.R

// The app's named text styles. Each one is a Text with a fixed style and a default colour that the
// caller may override.

@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.onyx),
    textAlign: TextAlign? = null,
    bold: Boolean = false,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    italic: Boolean = false,
    alignEnd: Boolean = false,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    textAlign = if (alignEnd) TextAlign.End else textAlign,
    maxLines = if (singleLine) 1 else maxLines,
    fontStyle = if (italic) FontStyle.Italic else null,
    style = if (bold) Typography.bodyLarge.copy(fontWeight = FontWeight.Bold) else Typography.bodyLarge,
)

/** Body text in the medium weight, used for row titles. */
@Composable
fun BodyTextAlt(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.onyx),
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) = Text(text = text, modifier = modifier, color = color, textAlign = textAlign, maxLines = maxLines, style = Typography.bodyLarge.copy(fontWeight = FontWeight.Medium))

/** Smaller grey text for secondary information such as dates and footers, cut off after [maxLines]; bold where [isBold] asks. */
@Composable
fun MutedText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.dim_gray),
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    isBold: Boolean = false,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    textAlign = textAlign,
    overflow = TextOverflow.Ellipsis,
    maxLines = maxLines,
    style = if (isBold) Typography.bodyMedium.copy(fontWeight = FontWeight.Bold) else Typography.bodyMedium,
)

/** Bold dark text for section titles. */
@Composable
fun OnyxText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.onyx),
    textAlign: TextAlign? = null,
) = Text(text = text, modifier = modifier, color = color, textAlign = textAlign, style = Typography.titleMediumEmphasized)

/** Dark title text in the regular weight, e.g. a news header. */
@Composable
fun OnyxAltText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.onyx),
    textAlign: TextAlign? = null,
) = Text(text = text, modifier = modifier, color = color, textAlign = textAlign, style = Typography.titleMedium)

/** Large green heading, e.g. the landing title. */
@Composable
fun GreenText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.primary_green),
    textAlign: TextAlign? = null,
) = Text(text = text, modifier = modifier, color = color, textAlign = textAlign, style = headlineStyle)

/**
 * Uses the same headline style as GreenText, Title and HeadingText, but with an onyx default
 * colour. It sets no alignment unless one is passed, whereas Title centres by default and
 * GreenText defaults to primary green.
 */
@Composable
fun HeadlineText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.onyx),
    textAlign: TextAlign? = null,
) = Text(text = text, modifier = modifier, color = color, textAlign = textAlign, style = headlineStyle)

/** Screen title; colour is chosen by the caller. */
@Composable
fun Title(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.onyx),
    textAlign: TextAlign? = TextAlign.Center,
) = Text(text = text, modifier = modifier, color = color, textAlign = textAlign, style = headlineStyle)

/** Bold dark text shown in capitals, for section headers. */
@Composable
fun UppercaseOnyxText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.onyx),
    textAlign: TextAlign? = null,
) = OnyxText(text = text.uppercase(), modifier = modifier, color = color, textAlign = textAlign)

/** Regular-weight dark text shown in capitals. */
@Composable
fun UppercaseOnyxAltText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.onyx),
    textAlign: TextAlign? = null,
) = OnyxAltText(text = text.uppercase(), modifier = modifier, color = color, textAlign = textAlign)

/** Plain body text in the given colour. */
@Composable
fun ComposeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.onyx),
) = Text(text = text, modifier = modifier, color = color, style = Typography.bodyLarge)

/** Text in a given style, the emphasized title style unless one is passed. */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.onyx),
    textStyle: TextStyle = Typography.titleMediumEmphasized,
    textAlign: TextAlign? = null,
) = Text(text = text, modifier = modifier, color = color, textAlign = textAlign, style = textStyle)

/**
 * Built once, when the file's top-level properties are initialised, not on each composition: the
 * default style with a 24sp font on a 32sp line, in bold. GreenText, HeadlineText, Title and
 * HeadingText all read it, so changing a size or weight here changes all four. It is private, so
 * code outside this file cannot refer to it.
 */
private val headlineStyle = Typography.defaultStyle.copy(fontSize = 24.sp, lineHeight = 32.sp, fontWeight = FontWeight.Bold)

/** The title of a screen part or a sheet. */
@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.onyx),
    textAlign: TextAlign? = null,
    bold: Boolean = true,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    textAlign = textAlign,
    style = if (bold) Typography.titleMediumEmphasized else Typography.titleMedium,
)

/** The title of a list row, above its body text. */
@Composable
fun SubtitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.onyx),
    textAlign: TextAlign? = null,
) = Text(text = text, modifier = modifier, color = color, textAlign = textAlign, style = Typography.bodyLarge.copy(fontWeight = FontWeight.Bold))

/** Body text of a card or an empty state, bold where [isBold] asks for it. */
@Composable
fun BudgetText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.onyx),
    isBold: Boolean = false,
    textAlign: TextAlign? = TextAlign.Center,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    textAlign = textAlign,
    style = if (isBold) Typography.bodyLarge.copy(fontWeight = FontWeight.Bold) else Typography.bodyLarge,
)

/** A title in the style of the default toolbar's title, above [BudgetText]. */
@Composable
fun BudgetTextDefaultToolbarTitle(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.onyx),
) = Text(text = text, modifier = modifier, color = color, textAlign = TextAlign.Center, style = Typography.titleMediumEmphasized)

/** The heading of a sheet or a page. */
@Composable
fun HeadingText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.onyx),
    textAlign: TextAlign? = null,
) = Text(text = text, modifier = modifier, color = color, textAlign = textAlign, style = headlineStyle)

/** Explanatory text under a heading, smaller than body text. */
@Composable
fun DetailText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.dim_gray),
    textAlign: TextAlign? = null,
) = Text(text = text, modifier = modifier, color = color, textAlign = textAlign, style = Typography.bodyMedium)

/** The label of a tab, a sub heading in the emphasised body style (the style of [BudgetValueText]). */
@Composable
fun SubHeadingCard(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.onyx),
) = BudgetValueText(text, modifier, color)
