/*
 * Supplies ContractView texts from string resources: two dashboard recording strings are read once
 * from the Context when constructed, and three resource texts format month and year counts or an
 * undetermined period.
 */
package nl.fennotec.app.more.contract

import android.content.Context
import nl.fennotec.app.R
import nl.fennotec.app.presentation.more.contract.ContractView
import ui.text.UiText

class TvCardRecordingTexts(context: Context) : ContractView {

    private val recordingOnText = context.getString(R.string.all_in_one_dashboard_tv_card_recording_on)
    private val recordingOffText = context.getString(R.string.all_in_one_dashboard_tv_card_recording_off)

    /**
     * The name getter returns the recording-off text and the number getter the recording-on text.
     */
    override fun getContractName(): String = recordingOffText

    override fun getContractNumber(): String = recordingOnText

    override fun getDiscountAmount(months: Int): UiText.Res =
        UiText.Res(R.string.contract_time_in_month, months)

    override fun getPaymentAmount(years: Int): UiText.Res =
        UiText.Res(R.string.contract_time_in_year, years)

    override fun getTotalAmount(): UiText.Res = UiText.Res(R.string.contract_undetermined_time_text)
}
