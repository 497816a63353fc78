/*
 * Lets code in the product package import the domain Product by a short name.
 */
package product

typealias Product = nl.fennotec.app.domain.product.model.Product
