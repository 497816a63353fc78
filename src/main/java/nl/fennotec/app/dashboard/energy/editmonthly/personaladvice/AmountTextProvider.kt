package nl.fennotec.app.dashboard.energy.editmonthly.personaladvice

import nl.fennotec.app.R
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice.PersonalAdviceSource
import ui.text.UiText

class AmountTextProvider : PersonalAdviceSource {

    /**
     * Uses the gas unit string, while the summary below uses the energy unit string for the same
     * amount.
     */
    override fun fetchAdvice(amount: String): UiText.Res {
        return UiText.Res(R.string.gas_amount_and_unit, amount)
    }

    override fun fetchAdviceSummary(amount: String) =
        UiText.Res(R.string.energy_amount_and_unit, amount)
}
