/*
 * Supplies the ProductType serializer from its companion whenever it is invoked as a function.
 */
package nl.fennotec.app.domain.product;

import kotlin.jvm.functions.Function0;

public final class DefaultProductTypeProvider implements Function0 {
    @Override
    public final Object invoke() {
        return ProductType.Companion.serializer();
    }
}
