package repository

/** The payment details repository under the name its implementation declares. */
typealias PaymentDetailsRepository = payments.PaymentDetailsRepository
