/*
 * Maps a ProductList argument to its active product. Any other argument type fails the cast.
 */
package nl.fennotec.app.domain.product;

import app.domain.feedback.ProductList;
import kotlin.jvm.functions.Function1;

public final class ProductIdSelector implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((ProductList) obj).getActiveProduct();
    }
}
