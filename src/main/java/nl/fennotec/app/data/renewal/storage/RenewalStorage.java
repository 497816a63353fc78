/*
 * Declares how a date is saved for a product and how that product's dismissed date is observed as
 * a Flow.
 */
package nl.fennotec.app.data.renewal.storage;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;

import nl.fennotec.app.domain.product.model.Product;

public interface RenewalStorage {

    void save(Product product, DateTime date);

    Flow<DateTime> observeDismissedDateTime(Product product);

}
