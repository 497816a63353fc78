/*
 * Supplies the contact screen's texts. The phone number and three email links are read from string
 * resources once, at construction, and the getters return them as they are. The chat titles and
 * opening-time messages are returned as UiText.Res values, which hold a resource id and format
 * arguments that are resolved elsewhere.
 */
package nl.fennotec.app.support.contact

import android.content.Context
import contactinfo.ContactInfo
import nl.fennotec.app.R
import ui.text.UiText

internal class ContactInfoProvider(context: Context) : ContactInfo {

    /**
     * The Context is used only at construction, so every resource must be available then.
     */
    private val phoneNumber: String = context.getString(R.string.contact_calling_card_info_phone_number)

    private val mobileEmailLink: String = context.getString(R.string.contact_email_card_info_mobile_link)

    private val energyEmailLink: String = context.getString(R.string.contact_email_card_info_energy_link)

    private val allInOneEmailLink: String = context.getString(R.string.contact_email_card_info_allinone_link)

    private val chatTitle = UiText.Res(R.string.contact_chat_card_info_title)

    private val chatTitleClosed = UiText.Res(R.string.contact_chat_card_info_title_closed)

    override fun getPhoneNumber(): String = phoneNumber

    override fun getMobileEmailLink(): String = mobileEmailLink

    override fun getEnergyEmailLink(): String = energyEmailLink

    override fun getAllInOneEmailLink(): String = allInOneEmailLink

    override fun getChatTitle(): UiText.Res = chatTitle

    override fun getChatTitleClosed(): UiText.Res = chatTitleClosed

    /**
     * Each hour goes through toString(), so a null hour becomes the text "null": (null, "17:00")
     * gives the arguments "null" and "17:00".
     */
    override fun callOpeningTimes(startHour: String?, endHour: String?): UiText.Res {
        return UiText.Res(R.string.contact_call_opening_times_android, startHour.toString(), endHour.toString())
    }

    override fun chatOpenOpeningTimes(schedule: String?): UiText.Res {
        return UiText.Res(R.string.contact_chat_open_opening_times, schedule.toString())
    }

    /**
     * The given UiText is placed unresolved inside the returned UiText.Res as its format argument.
     */
    override fun chatClosedOpeningTimes(openingTimes: UiText): UiText.Res {
        return UiText.Res(R.string.contact_chat_closed_opening_times, openingTimes)
    }
}
