/*
 * Holds one connection's ean and productType, each tagged with a JsonKey name.
 */
package energy2

import json.JsonKey

data class ConnectionsInfo(
    @JsonKey("ean") val ean: String?,
    @JsonKey("productType") val productType: String?
)
