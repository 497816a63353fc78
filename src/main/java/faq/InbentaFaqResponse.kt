/*
 * Maps a JSON object by JsonKey names into ids, depth, child ids, name, slug and contents, each
 * carrying a title and answer text.
 */
package faq

import json.JsonKey

data class InbentaFaqResponse(
    @JsonKey("id") val id: String,
    @JsonKey("parent") val parent: String,
    @JsonKey("depth") val depth: Int,
    @JsonKey("children") val children: List<String>,
    @JsonKey("name") val name: String,
    @JsonKey("slug") val slug: String,
    @JsonKey("contents") val contents: List<Content>,
) {
    data class Content(
        @JsonKey("id") val id: String,
        @JsonKey("title") val title: String,
        @JsonKey("attributes") val attributes: Attributes,
    ) {
        /**
         * The answer is read from the upper-case ANSWER_TEXT key and must be present.
         */
        data class Attributes(@JsonKey("ANSWER_TEXT") val answerText: String)
    }
}
