/*
 * Exception carrying a fixed message that no product exists for a product type.
 */
package nl.fennotec.app.domain.product.error

class NoProductException: Exception("No product found for given product type")
