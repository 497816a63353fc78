/*
 * An interface with no logic of its own. Implementations give the phone number, one e-mail link
 * each for mobile, energy and All-in-1, the chat titles, and the opening-time texts built from
 * their arguments. The hour and schedule arguments are nullable Strings, so an implementation must
 * handle a missing value. The closed chat's time arrives as a UiText instead.
 */
package contactinfo

import ui.text.UiText

/**
 * Customer service's contact details and the texts of its opening times: the phone number, the
 * e-mail forms per product and the chat's titles.
 */
interface ContactInfo {
    fun getPhoneNumber(): String

    fun getMobileEmailLink(): String

    fun getEnergyEmailLink(): String

    fun getAllInOneEmailLink(): String

    fun getChatTitle(): UiText.Res

    fun getChatTitleClosed(): UiText.Res

    /** Customer service's phone hours, "from [startHour] to [endHour]". */
    fun callOpeningTimes(startHour: String?, endHour: String?): UiText.Res

    /** The chat is open now; [schedule] its hours. */
    fun chatOpenOpeningTimes(schedule: String?): UiText.Res

    /** The chat is closed now; [openingTimes] when it opens. */
    fun chatClosedOpeningTimes(openingTimes: UiText): UiText.Res
}
