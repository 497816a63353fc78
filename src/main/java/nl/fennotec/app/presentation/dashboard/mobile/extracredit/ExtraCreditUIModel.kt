/*
 * Holds what the extra-credit screen shows. BuyExtraCreditViewModel builds it once per fetch and
 * then flips only showBankList and buyButtonEnabled through copy.
 */
package nl.fennotec.app.presentation.dashboard.mobile.extracredit

import credit.ExtraCreditBundle

import collections.BankItemList

import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.model.StepUIModel

data class ExtraCreditUIModel(
    val creditAmount: String,
    val amountSteps: BankItemList<StepUIModel<ExtraCreditBundle>>,
    val initialStepIndex: Int,
    val initialThumbValue: StepUIModel<ExtraCreditBundle>,
    val showBankList: Boolean,
    val buyButtonEnabled: Boolean,
)
