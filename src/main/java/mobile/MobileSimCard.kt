/*
 * Pairs a product list with the details of one SIM card.
 */
package mobile

import app.domain.feedback.ProductList

data class MobileSimCard(val productList: ProductList, val details: MobileSimCardDetails) {}
