/*
 * A stateless class whose only declared member is one shared static instance.
 */
package nl.fennotec.app.presentation.more.product;

public final class ProductSentinel {
    public static final ProductSentinel instance = new ProductSentinel();
}
