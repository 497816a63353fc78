/*
 * Holds the colors and the dashboard flag for the basic dynamic-plan graph, and derives three text
 * styles from the shared Typography by replacing only their color. Equality, hashing and toString
 * are written by hand over every constructor value plus the three derived styles. As a result, two
 * configs built from equal colors and the same flag compare equal and hash alike.
 */
package app.chart2

import androidx.compose.ui.graphics.Color
import compose.Typography

class DynamicPlanBasicGraphConfig(
    val activeBarBaseColor: Color,
    val activePositiveEndColor: Color,
    val activeNegativeEndColor: Color,
    val inActiveBarBaseColor: Color,
    val inActivePositiveEndColor: Color,
    val inActiveNegativeEndColor: Color,
    val activeXLabelTextColor: Color,
    val inActiveXLabelTextColor: Color,
    val telnoRaCaptionTextColor: Color,
    val centerIndicatorColor: Color,
    val topIndicatorColor: Color,
    val bottomIndicatorColor: Color,
    val isGraphOnDashboard: Boolean,
) {
    /**
     * Shares every attribute of Typography.labelStyle except color; BarItemsFactory uses it for
     * labels that are not dimmed.
     */
    val activeXLabelTextStyle = Typography.labelStyle.copy(
        color = activeXLabelTextColor
    )
    /**
     * Used for dimmed x labels, and by DynamicPlanGraphState to measure label heights when it
     * sizes the graph.
     */
    val inActiveXLabelTextStyle = Typography.labelStyle.copy(
        color = inActiveXLabelTextColor
    )
    /**
     * Caption style for the text that IndicatorItemFactory measures above the highlighted range.
     */
    val telnoRaCaptionStyle = Typography.captionStyle.copy(
        color = telnoRaCaptionTextColor
    )

    /**
     * Compares the same fields in the same order as hashCode reads them, so equal configs produce
     * equal hash codes; any change to the field list must be made in both methods.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicPlanBasicGraphConfig) return false
        if (activeBarBaseColor != other.activeBarBaseColor) return false
        if (activePositiveEndColor != other.activePositiveEndColor) return false
        if (activeNegativeEndColor != other.activeNegativeEndColor) return false
        if (inActiveBarBaseColor != other.inActiveBarBaseColor) return false
        if (inActivePositiveEndColor != other.inActivePositiveEndColor) return false
        if (inActiveNegativeEndColor != other.inActiveNegativeEndColor) return false
        if (activeXLabelTextColor != other.activeXLabelTextColor) return false
        if (inActiveXLabelTextColor != other.inActiveXLabelTextColor) return false
        if (telnoRaCaptionTextColor != other.telnoRaCaptionTextColor) return false
        if (centerIndicatorColor != other.centerIndicatorColor) return false
        if (topIndicatorColor != other.topIndicatorColor) return false
        if (bottomIndicatorColor != other.bottomIndicatorColor) return false
        if (isGraphOnDashboard != other.isGraphOnDashboard) return false
        // The derived styles are compared as well as the colors they were built from.
        if (activeXLabelTextStyle != other.activeXLabelTextStyle) return false
        if (inActiveXLabelTextStyle != other.inActiveXLabelTextStyle) return false
        if (telnoRaCaptionStyle != other.telnoRaCaptionStyle) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from the first color's hash and, for each later field, multiplies by 31 and adds
        // that field's hash; Int overflow wraps around, and reordering the fields changes the
        // result.
        var result = activeBarBaseColor.hashCode()
        result = 31 * result + activePositiveEndColor.hashCode()
        result = 31 * result + activeNegativeEndColor.hashCode()
        result = 31 * result + inActiveBarBaseColor.hashCode()
        result = 31 * result + inActivePositiveEndColor.hashCode()
        result = 31 * result + inActiveNegativeEndColor.hashCode()
        result = 31 * result + activeXLabelTextColor.hashCode()
        result = 31 * result + inActiveXLabelTextColor.hashCode()
        result = 31 * result + telnoRaCaptionTextColor.hashCode()
        result = 31 * result + centerIndicatorColor.hashCode()
        result = 31 * result + topIndicatorColor.hashCode()
        result = 31 * result + bottomIndicatorColor.hashCode()
        // The Boolean contributes one fixed hash for true and another for false.
        result = 31 * result + isGraphOnDashboard.hashCode()
        result = 31 * result + activeXLabelTextStyle.hashCode()
        result = 31 * result + inActiveXLabelTextStyle.hashCode()
        result = 31 * result + telnoRaCaptionStyle.hashCode()
        return result
    }

    /**
     * Lists every field by name, including the derived styles, in the same order as equals.
     */
    override fun toString(): String =
        "DynamicPlanBasicGraphConfig(activeBarBaseColor=$activeBarBaseColor, " +
            "activePositiveEndColor=$activePositiveEndColor, " +
            "activeNegativeEndColor=$activeNegativeEndColor, " +
            "inActiveBarBaseColor=$inActiveBarBaseColor, " +
            "inActivePositiveEndColor=$inActivePositiveEndColor, " +
            "inActiveNegativeEndColor=$inActiveNegativeEndColor, " +
            "activeXLabelTextColor=$activeXLabelTextColor, " +
            "inActiveXLabelTextColor=$inActiveXLabelTextColor, " +
            "telnoRaCaptionTextColor=$telnoRaCaptionTextColor, " +
            "centerIndicatorColor=$centerIndicatorColor, " +
            "topIndicatorColor=$topIndicatorColor, " +
            "bottomIndicatorColor=$bottomIndicatorColor, " +
            "isGraphOnDashboard=$isGraphOnDashboard, " +
            "activeXLabelTextStyle=$activeXLabelTextStyle, " +
            "inActiveXLabelTextStyle=$inActiveXLabelTextStyle, " +
            "telnoRaCaptionStyle=$telnoRaCaptionStyle)"
}
