// Stand-in for the Lorrovia SDK's default event (not served by any registry): a campaign's trigger
// as the SDK stores it in its "defaultevents" table, with the fields the SDK's database code in the
// tree reads and writes.
package model

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.Module

data class DefaultEvent(
    val id: String,
    val campaignId: String,
    val targetingId: String,
    val campaignFormId: String,
    /** The conditions that must hold before the campaign's form is shown. */
    val rules: List<Module>,
    val bannerPosition: String?,
    val createdAt: String?,
    val resetDuration: Long?,
    /** ISO-8601 time of the last change on the server; a later time compares greater. */
    val lastModifiedAt: String?
)
