/*
 * Plain state for the contact screen; the view model fills it once, and the screen renders the
 * chat, phone and e-mail blocks from it.
 */
package uimodel

import ui.text.UiText

/**
 * The contact screen: the chat's hours and whether it is open ([chatInfo], [chatStatus]), the phone
 * line open or closed ([calling], null when no phone hours are configured) and the days within
 * which e-mails are answered ([emailOpeningHours]).
 */
data class SupportContactUiModel(
    val chatInfo: UiText?,
    val chatStatus: UiText?,
    val calling: Calling?,
    val emailOpeningHours: String,
) {
    /**
     * The screen tells open from closed by subclass; only Open carries a waiting time and only
     * Closed carries opening times.
     */
    sealed class Calling {
        /**
         * Both states carry the number, so it can be shown without checking which state is
         * present.
         */
        abstract val phoneNumber: UiText

        /** The phone line is open until [openUntil]; callers wait about [waitingTimeMinutes] minutes. */
        data class Open(
            override val phoneNumber: UiText,
            val openUntil: String,
            val waitingTimeMinutes: Int,
        ) : Calling()

        /** The phone line is closed now; it is open at [openingTimes]. */
        data class Closed(
            override val phoneNumber: UiText,
            val openingTimes: UiText,
        ) : Calling()
    }
}
