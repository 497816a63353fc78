/*
 * Holds one tariff amount as net, VAT and gross BigDecimal values.
 */
package ko

import ff.b_2
import java.math.BigDecimal

data class EnergyTariffResponse(

    @b_2("amountNet") val amountNet: BigDecimal,
    @b_2("amountVat") val amountVat: BigDecimal,
    @b_2("amountGross") val amountGross: BigDecimal,

    )
