package nl.fennotec.app.dashboard.energy.editmonthly.personaladvice

import nl.fennotec.app.R
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice.PersonalAdviceSource
import ui.text.UiText

class AmountTextProvider : PersonalAdviceSource {

    /**
     * The advice is the expected gas usage, in the gas unit; the summary below is the expected
     * electricity usage, in the energy unit.
     */
    override fun fetchAdvice(amount: String): UiText.Res {
        return UiText.Res(R.string.gas_amount_and_unit, amount)
    }

    override fun fetchAdviceSummary(amount: String) =
        UiText.Res(R.string.energy_amount_and_unit, amount)
}
