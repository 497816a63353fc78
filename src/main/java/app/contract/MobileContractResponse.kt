/*
 * Carries one contract term's id and display name read from JSON.
 */
package app.contract

import json.JsonKey

data class MobileContractResponse(@field:JsonKey("termId") val termId: String, @field:JsonKey("name") val name: String)
