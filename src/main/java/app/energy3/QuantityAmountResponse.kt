package app.energy3

// Used in combination with RenewalQuote
data class QuantityAmountResponse(
  @ff.b_2("amount")
  val amount: TaxedAmountResponse,

  @ff.b_2("quantity")
  val quantity: Long,

  @ff.b_2("price")
  val price: TaxedAmountResponse
)
