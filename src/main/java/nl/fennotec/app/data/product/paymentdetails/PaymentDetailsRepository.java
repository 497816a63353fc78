/*
 * Stores, reads and clears payment details kept per product type, with store and get also keyed by
 * a product identifier.
 */
package nl.fennotec.app.data.product.paymentdetails;

import nl.fennotec.app.domain.product.ProductType;
import nl.fennotec.app.domain.product.model.ProductIdentifier;

public interface PaymentDetailsRepository {
  void clearPaymentDetails(ProductType productType);

  void storePaymentDetails(ProductIdentifier productIdentifier, ProductType productType, payment.ProductPaymentDetails details);

  payment.ProductPaymentDetails getPaymentDetails(ProductType productType, ProductIdentifier productIdentifier);
}
