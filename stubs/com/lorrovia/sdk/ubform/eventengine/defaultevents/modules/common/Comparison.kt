// Stand-in for the Lorrovia SDK's module comparison (not served by any registry): how a module's
// value must compare to the app's value for the module to hold, by the name it is stored under.
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

enum class Comparison(val serialName: String) {
    EQUAL("equal"),
    NOT_EQUAL("not_equal"),
    GREATER_THAN("greater_than"),
    LESS_THAN("less_than");

    companion object {
        /** The comparison stored under [serialName]; throws for a name none has. */
        fun fromSerialName(serialName: String): Comparison = entries.first { it.serialName == serialName }
    }
}
