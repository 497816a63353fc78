/*
 * Text styles built from one 16sp sans-serif base with 24sp lines. Each derived style copies its
 * parent and changes only size, line height or weight. An object's properties initialize in
 * declaration order, so a style can read only the styles above it, which is why body1 reads
 * bodySemiBold lazily. bodyLarge, body, paragraph and defaultTextStyle are the same instance as
 * defaultStyle, so changing defaultStyle changes all of them. amount and bold are getters
 * evaluated on each read.
 */
package compose

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text styles for Compose text. */
object Typography {
    val defaultStyle = TextStyle(fontFamily = FontFamily.SansSerif, fontSize = 16.sp, lineHeight = 24.sp)
    val bodyLarge = defaultStyle
    /** The style a text field's input starts from. */
    val defaultTextStyle = defaultStyle
    /** Body text, the same as [bodyLarge]. */
    val body = bodyLarge
    /**
     * 14sp on 20sp lines; progressBarText, termsStyle and rangeLabel reuse this same instance.
     */
    val bodyMedium = defaultStyle.copy(fontSize = 14.sp, lineHeight = 20.sp)
    // the monthly amount screen's names: its highlighted amount and its running text
    val body1 by lazy { bodySemiBold }
    val paragraph = defaultStyle
    val titleMedium = defaultStyle.copy(fontSize = 18.sp, lineHeight = 24.sp)
    val titleMediumEmphasized = titleMedium.copy(fontWeight = FontWeight.Bold)
    /** The price cap's summary, and its cap amount within it. */
    val headlineSmall = defaultStyle.copy(fontSize = 20.sp, lineHeight = 28.sp)
    /**
     * Replaces both of headlineSmall's 20sp/28sp values, so it keeps only the font family and adds
     * bold: 24sp on 32sp lines.
     */
    val headlineMedium = headlineSmall.copy(fontSize = 24.sp, lineHeight = 32.sp, fontWeight = FontWeight.Bold)
    /**
     * Declared after body1, so a plain initializer for body1 would run before this one; the lazy
     * read waits until first use.
     */
    val bodySemiBold = body.copy(fontWeight = FontWeight.SemiBold)
    /** The labels and values beside a progress bar. */
    val progressBarText = bodyMedium

    /** The small print of a confirmation, such as its terms. */
    val termsStyle = bodyMedium
    val bodyBold = body.copy(fontWeight = FontWeight.Bold)
    /** The dates that stand out in the advice information's texts. */
    val emphasis = bodyBold

    // step slider: the value on its thumb and the range label beside it
    val sliderValue = bodyBold.copy(fontSize = 14.sp, lineHeight = 20.sp)
    val rangeLabel = bodyMedium

    // graph y axis: the tick labels and the unit above them
    val yLabelTextStyle = defaultStyle.copy(fontSize = 12.sp, lineHeight = 16.sp)
    val yAxisUnitTextStyle = yLabelTextStyle
    // dynamic plan graph: the x axis labels and the caption under the bars
    val labelStyle = yLabelTextStyle
    val captionStyle = yLabelTextStyle
    // insight graph: the x axis labels, the selected one emphasized
    val label = labelStyle
    val activeLabel = labelStyle.copy(fontWeight = FontWeight.Bold)

    // tariff rows: the amount text and its highlighted figure
    val amount: TextStyle get() = bodyLarge
    val bold: FontWeight get() = FontWeight.Bold
}
