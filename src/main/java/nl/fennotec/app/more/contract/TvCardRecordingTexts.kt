package nl.fennotec.app.more.contract

import android.content.Context
import nl.fennotec.app.R
import nl.fennotec.app.presentation.more.contract.ContractView
import ui.text.UiText

/**
 * Reuses the contract view shape for TV card recording labels; each property returns a recording
 * or contract time text, not a contract value.
 */
class TvCardRecordingTexts(context: Context) : ContractView {

    private val recordingOnText = context.getString(R.string.all_in_one_dashboard_tv_card_recording_on)
    private val recordingOffText = context.getString(R.string.all_in_one_dashboard_tv_card_recording_off)

    /**
     * The name slot carries the recording-off label and the number slot the recording-on label.
     */
    override val contractName: String
        get() = recordingOffText

    override val contractNumber: String
        get() = recordingOnText

    /**
     * The month count is passed as the format argument, so 3 yields the three-month text.
     */
    override fun discountAmount(months: Int): UiText.Res =
        UiText.Res(R.string.contract_time_in_month, months)

    override fun paymentAmount(years: Int): UiText.Res =
        UiText.Res(R.string.contract_time_in_year, years)

    override val totalAmount: UiText.Res
        get() = UiText.Res(R.string.contract_undetermined_time_text)
}
