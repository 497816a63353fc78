/*
 * Holds one cost with an interpolation flag; the nested RawCosts gives its net, VAT and gross
 * parts as BigDecimal values.
 */
package app.energy

import json.JsonKey
import java.math.BigDecimal

data class LanteRiaAmountResponse(
    @JsonKey("totalRawCosts") val totalRawCosts: RawCosts,
    @JsonKey("isInterpolated") val isInterpolated: Boolean
) {
    data class RawCosts(
        @JsonKey("amountNet") val amountNet: BigDecimal,
        @JsonKey("amountVat") val amountVat: BigDecimal,
        @JsonKey("amountGross") val amountGross: BigDecimal
    )
}
