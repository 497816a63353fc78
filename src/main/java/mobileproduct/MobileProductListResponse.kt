/*
 * Wraps MobileProductResponse items; the products property is tagged with the key subscriptions.
 */
package mobileproduct

import json.JsonKey

data class MobileProductListResponse(
    @JsonKey("subscriptions")
    var products: List<MobileProductResponse>
)
