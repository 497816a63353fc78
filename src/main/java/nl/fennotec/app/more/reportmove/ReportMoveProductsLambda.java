/*
 * Renders the report-move product list when invoked with a Composer and flag bits, forwarding the
 * stored products model and the selection callback to NormalStateContent unless skipping is
 * allowed.
 */
package nl.fennotec.app.more.reportmove;

import androidx.compose.runtime.Composer;

import app.product.ui.ProductIdentifierUIModel;

import ei.q_2;

import oi.l_2;
import oi.p_2;

import products.ReportMoveProductsUiModel;

public final class ReportMoveProductsLambda implements p_2 {
    public final ReportMoveProductsUiModel $products;
    public final l_2<ProductIdentifierUIModel, q_2> $onProductSelected;

    public ReportMoveProductsLambda(ReportMoveProductsUiModel products, l_2<? super ProductIdentifierUIModel, q_2> onProductSelected) {
        this.$products = products;
        // The cast only narrows the wildcard type of the stored callback.
        this.$onProductSelected = (l_2<ProductIdentifierUIModel, q_2>) onProductSelected;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.t()) {
            composer.w();
        } else {
            // A null products model renders nothing here, with no fallback content.
            if (this.$products != null) {
                // Passes 0 as the flags whatever the incoming value was.
                ReportMoveProductsScreenKt.NormalStateContent(this.$products, this.$onProductSelected, composer, 0);
            }
        }
        return q_2.a;
    }
}
