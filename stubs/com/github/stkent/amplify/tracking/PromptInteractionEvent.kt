// Stand-in for the Amplify prompt library (com.github.stkent.amplify), which no registry serves:
// the events of the prompt's own flow, tracked under their names.
package com.github.stkent.amplify.tracking

import rating.Event

enum class PromptInteractionEvent : Event {
    USER_INDICATED_POSITIVE_OPINION,
    USER_INDICATED_CRITICAL_OPINION,
    USER_GAVE_POSITIVE_FEEDBACK,
    USER_GAVE_CRITICAL_FEEDBACK,
    USER_DECLINED_POSITIVE_FEEDBACK,
    USER_DECLINED_CRITICAL_FEEDBACK,
    ;

    override fun getName(): String = name
}
