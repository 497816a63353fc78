/*
 * One question-answer pair, serialized under a fixed fully qualified type name.
 */
package faq2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.fennotec.app.domain.service.model.faq.FaqQuestion")
data class FaqQuestion(
    val question: String,
    val answer: String,
)
