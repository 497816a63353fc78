package nl.fennotec.app.presentation.product;

public final class ProductPlaceholder {
}
