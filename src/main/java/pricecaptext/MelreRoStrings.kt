/*
 * An implementation supplies only the seven abstract templates. Every default method below
 * forwards its arguments unchanged to one of them, so each text has two names that always return
 * the same string.
 */
package pricecaptext

/**
 * The price cap ("MelreRo") texts. The resource-backed provider gives them under their own names;
 * the mapper and the view model ask for them under theirs, which hand on to those.
 */
interface MelreRoStrings {
    fun gasAmountAndUnit(amount: String): String

    fun energyAmountAndUnit(amount: String): String

    fun melreRoUsageProgressLabel(amount: String): String

    fun melreRoUsageExplanation(usage: Int, melreRo: Int): String

    fun melreRoLastUpdatedText(): String

    fun melreRoProgressBarTitle(): String

    fun melreRoOkStateBody(estimatedAmount: String, startDate: String): String

    /** The gas cap (the first [nl.fennotec.app.presentation.dashboard.energy.model.melrero.Type]) with its unit. */
    fun formatCapForFirstType(amount: String): String = gasAmountAndUnit(amount)

    /** The electricity cap (the second Type) with its unit. */
    fun formatCapForSecondType(amount: String): String = energyAmountAndUnit(amount)

    /** The body that states the cap amount from the start date on. */
    fun formatCosts(markedAmount: String, startDate: String): String = melreRoOkStateBody(markedAmount, startDate)

    /**
     * The consumption type is the progress bar's title text and takes no argument.
     */
    fun getConsumptionType(): String = melreRoProgressBarTitle()

    fun formatConsumption(amount: String): String = melreRoUsageProgressLabel(amount)

    /**
     * usage and the cap stay Ints here; only the template turns them into the explanation
     * sentence.
     */
    fun getConsumptionLevel(usage: Int, melreRo: Int): String = melreRoUsageExplanation(usage, melreRo)

    fun formatLastActualUsageDate(): String = melreRoLastUpdatedText()
}
