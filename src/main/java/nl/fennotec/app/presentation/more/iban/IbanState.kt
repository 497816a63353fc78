package nl.fennotec.app.presentation.more.iban

import nl.fennotec.app.domain.product.payment.model.PaymentDetails

/** The success screen's state: the payment details that were saved (IbanStateViewModel.state). */
typealias IbanState = PaymentDetails
