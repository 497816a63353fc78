/*
 * Request holder carrying one nickname, tagged with the key nickname.
 */
package request

import json.JsonKey

data class CustomerNameRequest(
    @JsonKey("nickname") val nickname: String
)
