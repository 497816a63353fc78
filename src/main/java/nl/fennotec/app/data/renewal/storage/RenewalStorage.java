package nl.fennotec.app.data.renewal.storage;

import kotlinx.coroutines.flow.FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1;

import org.joda.time.DateTime;

import app.domain.feedback.Product;

/**
 * Storage keyed by product for a renewal date, with a way to watch it change.
 */
public interface RenewalStorage {

    void save(Product product, DateTime date);

    FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1 observe(Product product);

}
