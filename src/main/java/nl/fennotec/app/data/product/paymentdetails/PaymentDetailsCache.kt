package nl.fennotec.app.data.product.paymentdetails

/** The store of payment details per product, kept next to the products. */
typealias PaymentDetailsCache = PaymentDetailsRepository
