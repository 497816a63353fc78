package pricing

/** How the renewal tariffs show amounts and rates: the templates around an already formatted number. */
interface PriceStrings {
    /** A fixed amount ([amount] already formatted) as a currency label. */
    fun asCurrencyLabel(amount: String): String

    /** The new contract's tariff ([rate]) times the expected [quantity]. */
    fun newAmountLabel(rate: String, quantity: String): String

    /** The current contract's tariff ([rate]) times the expected [quantity]. */
    fun amountLabel(rate: String, quantity: String): String

    /** The new contract's tariff per unit. */
    fun newRateLabel(rate: String): String

    /** The current contract's tariff per unit. */
    fun rateLabel(rate: String): String
}
