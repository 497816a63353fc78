// Stand-in for the Lorrovia SDK's default-event module type (not served by any registry): the kind
// of condition a module holds, by the name it is stored under. Types other than the targeting one
// are kept by their stored name, so a stored module is written back as it came.
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

data class ModuleType(val serialName: String) {
    companion object {
        /** The module that shows a campaign to a share (dicePercentage) of the users only. */
        @JvmField
        val TARGETING = ModuleType("targeting")
    }
}
