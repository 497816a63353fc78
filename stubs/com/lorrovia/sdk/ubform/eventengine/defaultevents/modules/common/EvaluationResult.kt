// Stand-in for the Lorrovia SDK's module evaluation result (not served by any registry): whether
// one module held, with the rule that joins it to the event's other modules.
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

data class EvaluationResult(val isSatisfied: Boolean, val rule: Rule)
