package app.payment

/** The payment started for a mobile extra-data or extra-credit order. */
typealias ExtraOrderPaymentResponse = MobileExtraOrderResponse
