/*
 * Builds the contact screen's model once, at creation, from Remote Config times and ContactInfo
 * texts, and turns clicks into one-off actions. isOpen decides the chat and phone status against
 * the current local time. The phone block is left out when either of its times is missing. Nothing
 * rebuilds the model, so the status shown stays as it was when the screen opened.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.event.EventFlow
import app.event.EventStateFlow
import contactinfo.ContactInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.joda.time.LocalTime
import settings.EnergyConfig
import uimodel.SupportContactUiModel

/**
 * The contact screen: chat and phone open or closed by the opening and closing times that Remote
 * Config holds (service_call_*, service_chat_*), the phone's waiting time and the days within
 * which e-mails are answered, read when the screen opens.
 */
class SupportContactViewModel(
    private val contactInfo: ContactInfo,
    private val config: EnergyConfig,
) : ViewModel() {
    private val mutableEvents = EventStateFlow<SupportContactAction>()
    val events = EventFlow(mutableEvents)

    /**
     * Null only until the init block below, which runs in the constructor.
     */
    private val mutableUiModel = MutableStateFlow<SupportContactUiModel?>(null)
    val uiModel: StateFlow<SupportContactUiModel?> = mutableUiModel.asStateFlow()

    init {
        // Joda's LocalTime.now() reads the device's default time zone.
        mutableUiModel.value = createUiModel(LocalTime.now())
    }

    private fun createUiModel(now: LocalTime): SupportContactUiModel {
        val chatOpens = config.serviceChatOpenTime()
        val chatCloses = config.serviceChatCloseTime()
        // The chat hours use the call-hours text; a missing time is passed on as null.
        val chatSchedule = contactInfo.callOpeningTimes(chatOpens?.format(), chatCloses?.format())
        val chatIsOpen = isOpen(now, chatOpens, chatCloses)
        return SupportContactUiModel(
            chatInfo = if (chatIsOpen) {
                // Both times are known here because isOpen requires them, giving e.g. "09:00 -
                // 17:00".
                contactInfo.chatOpenOpeningTimes("${chatOpens?.format()} - ${chatCloses?.format()}")
            } else {
                contactInfo.chatClosedOpeningTimes(chatSchedule)
            },
            chatStatus = if (chatIsOpen) contactInfo.getChatTitle() else contactInfo.getChatTitleClosed(),
            calling = calling(now),
            emailOpeningHours = config.serviceEmailWaitingDays().toString(),
        )
    }

    /** Null when no phone hours are configured: the screen then leaves the phone out. */
    private fun calling(now: LocalTime): SupportContactUiModel.Calling? {
        // If either time is missing, this returns null and the phone block is dropped.
        val opens = config.serviceCallOpenTime() ?: return null
        val closes = config.serviceCallCloseTime() ?: return null
        val phoneNumber = ui.text.UiText.Raw(contactInfo.getPhoneNumber())
        // With opens 08:00 and closes 17:00, a time of 08:00 counts as open and 17:00 as closed,
        // which then carries the opening times.
        return if (isOpen(now, opens, closes)) {
            SupportContactUiModel.Calling.Open(phoneNumber, closes.format(), config.serviceCallWaitingTime())
        } else {
            SupportContactUiModel.Calling.Closed(phoneNumber, contactInfo.callOpeningTimes(opens.format(), closes.format()))
        }
    }

    /** Open from [opens] up to, not including, [closes]; closed when either is not configured. */
    private fun isOpen(now: LocalTime, opens: LocalTime?, closes: LocalTime?): Boolean =
        opens != null && closes != null && !now.isBefore(opens) && now.isBefore(closes)

    /**
     * 24-hour clock with leading zeros, e.g. 9:05 becomes "09:05".
     */
    private fun LocalTime.format(): String = toString("HH:mm")

    fun onClickClose() = mutableEvents.post(SupportContactAction.Close)

    fun onClickStartChat() = mutableEvents.post(SupportContactAction.StartChat)

    /**
     * The number is read at click time and sent with the action for the dialer.
     */
    fun onClickCall() = mutableEvents.post(SupportContactAction.Call(contactInfo.getPhoneNumber()))

    fun onClickMobileEmailInfo() = mutableEvents.post(SupportContactAction.OpenUrl(contactInfo.getMobileEmailLink()))

    fun onClickAllInOneEmailInfo() = mutableEvents.post(SupportContactAction.OpenUrl(contactInfo.getAllInOneEmailLink()))

    fun onClickEnergyEmailInfo() = mutableEvents.post(SupportContactAction.OpenUrl(contactInfo.getEnergyEmailLink()))
}
