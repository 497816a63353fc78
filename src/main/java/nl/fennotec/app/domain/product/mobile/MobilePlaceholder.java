/*
 * Declares an empty final class with no fields or methods.
 */
package nl.fennotec.app.domain.product.mobile;

public final class MobilePlaceholder {}
