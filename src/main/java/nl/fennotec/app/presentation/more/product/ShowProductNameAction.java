/*
 * Given a ProductView, passes the name captured at construction to showProductName and returns
 * Unit, as Function1 requires.
 */
package nl.fennotec.app.presentation.more.product;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowProductNameAction implements Function1 {
    public final String name;

    public ShowProductNameAction(String str) {
        this.name = str;
    }

    @Override
    public final Object invoke(Object obj) {
        ((ProductView) obj).showProductName(this.name);
        return Unit.INSTANCE;
    }
}
