package app.payment

/** The status of a mobile extra-order payment transaction. */
typealias PaymentStatusResponse = MobilePaymentStatusResponse
