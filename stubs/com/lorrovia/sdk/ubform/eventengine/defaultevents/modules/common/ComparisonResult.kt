// Stand-in for the Lorrovia SDK's comparison outcome (not served by any registry): how the app's
// value compared to a module's value.
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

enum class ComparisonResult {
    EQUAL,
    GREATER,
    LESS
}
