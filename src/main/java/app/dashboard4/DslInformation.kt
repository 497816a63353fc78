/*
 * Holds an optional internet type and the required maximal download and upload speeds read from
 * JSON.
 */
package app.dashboard4

import json.JsonKey

data class DslInformation(
    @JsonKey("internetType") val internetType: String?,
    @JsonKey("maximalDownloadSpeed") val maximalDownloadSpeed: Int,
    @JsonKey("maximalUploadSpeed") val maximalUploadSpeed: Int
)
