/*
 * Makes the product domain model available in the feedback package as Product.
 */
package app.domain.feedback

typealias Product = nl.fennotec.app.domain.product.model.Product
