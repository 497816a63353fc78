// Stand-in for the Lorrovia SDK's module rule (not served by any registry): how a module's outcome
// joins the outcomes of the event's other modules, by the name it is stored under.
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

enum class Rule(val serialName: String) {
    AND("and"),
    OR("or");

    companion object {
        /** The rule stored under [serialName]; throws for a name none has. */
        fun fromSerialName(serialName: String): Rule = entries.first { it.serialName == serialName }
    }
}
