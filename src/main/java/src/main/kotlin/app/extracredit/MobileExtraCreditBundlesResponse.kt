/*
 * Maps the JSON keys of a bundles response to a nullable maximum credit and a nullable bundle
 * list.
 */
package app.extracredit

import app.json.JsonKey

data class MobileExtraCreditBundlesResponse(
    @JsonKey("maximumBundleCredit") val maximumBundleCredit: Double?,
    @JsonKey("bundles") val extraCreditBundleResponses: List<ExtraCreditBundleResponse>?
)
