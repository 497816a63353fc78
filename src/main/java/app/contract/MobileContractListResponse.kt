/*
 * Wraps the list of contract terms read from the JSON "terms" array.
 */
package app.contract

import json.JsonKey

data class MobileContractListResponse(@field:JsonKey("terms") val terms: List<MobileContractResponse>)
