/*
 * Renders the product details content inside a Composer call: invoke skips when allowed, else
 * calls ProductDetailsContent with the data, product type and two action callbacks captured at
 * construction.
 */
package nl.fennotec.app.more.product;

import androidx.compose.runtime.Composer;

import ei.q_2;

import nl.fennotec.app.domain.product.ProductType;

import oi.p_2;

import productdetails.ProductDetailsUiModel;

public final class ProductTypeContentLambda implements p_2 {
    public final ProductDetailsUiModel $data;
    public final ProductType $productType;
    public final oi.a_2<q_2> $onFirstAction;
    public final oi.a_2<q_2> $onSecondAction;

    public ProductTypeContentLambda(ProductDetailsUiModel data, ProductType productType, oi.a_2<q_2> onFirstAction, oi.a_2<q_2> onSecondAction) {
        this.$data = data;
        this.$productType = productType;
        this.$onFirstAction = onFirstAction;
        this.$onSecondAction = onSecondAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.t()) {
            composer.w();
        } else {
            // The incoming flags are not forwarded; a fixed 8 is passed instead.
            ProductDetailsScreen.ProductDetailsContent(this.$data, this.$productType, this.$onFirstAction, this.$onSecondAction, composer, 8);
        }
        return q_2.a;
    }
}
