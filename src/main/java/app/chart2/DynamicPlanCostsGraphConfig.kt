/*
 * Holds the bar, cost-category and total-amount colors plus the dashboard flag for the
 * dynamic-plan costs graph. It derives the active and inactive x label styles from
 * Typography.labelStyle by replacing only the color. Equality, hashing and toString are
 * hand-written over all fourteen constructor values and both derived styles, so configs built from
 * equal inputs compare equal and hash alike.
 */
package app.chart2

import androidx.compose.ui.graphics.Color
import compose.Typography

class DynamicPlanCostsGraphConfig(
    val activeBarBaseColor: Color,
    val activePositiveEndColor: Color,
    val activeNegativeEndColor: Color,
    val inActiveBarBaseColor: Color,
    val inActivePositiveEndColor: Color,
    val inActiveNegativeEndColor: Color,
    val electricityConsumptionCostsColor: Color,
    val electricityProductionCostsColor: Color,
    val gasConsumptionCostsColor: Color,
    val activeTotalAmountColor: Color,
    val inActiveTotalAmountColor: Color,
    val activeXLabelTextColor: Color,
    val inActiveXLabelTextColor: Color,
    val isGraphOnDashboard: Boolean
) {
    /**
     * Shares every attribute of Typography.labelStyle except color, which comes from
     * activeXLabelTextColor.
     */
    val activeXLabelTextStyle = Typography.labelStyle.copy(
        color = activeXLabelTextColor
    )
    /**
     * Same as the active style, but its color comes from inActiveXLabelTextColor.
     */
    val inActiveXLabelTextStyle = Typography.labelStyle.copy(
        color = inActiveXLabelTextColor
    )

    /**
     * Checks identity first, then the type, then each field in the order hashCode uses; the first
     * mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicPlanCostsGraphConfig) return false
        if (activeBarBaseColor != other.activeBarBaseColor) return false
        if (activePositiveEndColor != other.activePositiveEndColor) return false
        if (activeNegativeEndColor != other.activeNegativeEndColor) return false
        if (inActiveBarBaseColor != other.inActiveBarBaseColor) return false
        if (inActivePositiveEndColor != other.inActivePositiveEndColor) return false
        if (inActiveNegativeEndColor != other.inActiveNegativeEndColor) return false
        // The cost-category colors take part in equality like the bar colors, so a change to any
        // one of them makes two configs unequal.
        if (electricityConsumptionCostsColor != other.electricityConsumptionCostsColor) return false
        if (electricityProductionCostsColor != other.electricityProductionCostsColor) return false
        if (gasConsumptionCostsColor != other.gasConsumptionCostsColor) return false
        if (activeTotalAmountColor != other.activeTotalAmountColor) return false
        if (inActiveTotalAmountColor != other.inActiveTotalAmountColor) return false
        if (activeXLabelTextColor != other.activeXLabelTextColor) return false
        if (inActiveXLabelTextColor != other.inActiveXLabelTextColor) return false
        if (isGraphOnDashboard != other.isGraphOnDashboard) return false
        // The derived styles are compared after the colors they come from.
        if (activeXLabelTextStyle != other.activeXLabelTextStyle) return false
        if (inActiveXLabelTextStyle != other.inActiveXLabelTextStyle) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds each field into the result as 31 * result + hash, in the equals order. With r as
        // the result after the first color and h as the next hash, the next value is 31r + h in
        // wrapping Int arithmetic.
        var result = activeBarBaseColor.hashCode()
        result = 31 * result + activePositiveEndColor.hashCode()
        result = 31 * result + activeNegativeEndColor.hashCode()
        result = 31 * result + inActiveBarBaseColor.hashCode()
        result = 31 * result + inActivePositiveEndColor.hashCode()
        result = 31 * result + inActiveNegativeEndColor.hashCode()
        result = 31 * result + electricityConsumptionCostsColor.hashCode()
        result = 31 * result + electricityProductionCostsColor.hashCode()
        result = 31 * result + gasConsumptionCostsColor.hashCode()
        result = 31 * result + activeTotalAmountColor.hashCode()
        result = 31 * result + inActiveTotalAmountColor.hashCode()
        result = 31 * result + activeXLabelTextColor.hashCode()
        result = 31 * result + inActiveXLabelTextColor.hashCode()
        result = 31 * result + isGraphOnDashboard.hashCode()
        result = 31 * result + activeXLabelTextStyle.hashCode()
        result = 31 * result + inActiveXLabelTextStyle.hashCode()
        return result
    }

    /**
     * Prints every field by name, with the derived styles last, matching the equals order.
     */
    override fun toString(): String =
        "DynamicPlanCostsGraphConfig(activeBarBaseColor=$activeBarBaseColor, " +
            "activePositiveEndColor=$activePositiveEndColor, " +
            "activeNegativeEndColor=$activeNegativeEndColor, " +
            "inActiveBarBaseColor=$inActiveBarBaseColor, " +
            "inActivePositiveEndColor=$inActivePositiveEndColor, " +
            "inActiveNegativeEndColor=$inActiveNegativeEndColor, " +
            "electricityConsumptionCostsColor=$electricityConsumptionCostsColor, " +
            "electricityProductionCostsColor=$electricityProductionCostsColor, " +
            "gasConsumptionCostsColor=$gasConsumptionCostsColor, " +
            "activeTotalAmountColor=$activeTotalAmountColor, " +
            "inActiveTotalAmountColor=$inActiveTotalAmountColor, " +
            "activeXLabelTextColor=$activeXLabelTextColor, " +
            "inActiveXLabelTextColor=$inActiveXLabelTextColor, " +
            "isGraphOnDashboard=$isGraphOnDashboard, " +
            "activeXLabelTextStyle=$activeXLabelTextStyle, " +
            "inActiveXLabelTextStyle=$inActiveXLabelTextStyle)"
}
