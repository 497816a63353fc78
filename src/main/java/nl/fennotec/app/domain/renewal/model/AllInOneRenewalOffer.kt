/*
 * Holds one all-in-one renewal offer as a serializable value; every amount is in whole cents, held
 * as Long.
 */
package nl.fennotec.app.domain.renewal.model

import java.io.Serializable

/**
 * The discount, speed and per-service cost fields are nullable, so every reader must handle null
 * for each.
 */
data class AllInOneRenewalOffer(
    val id: String,
    val externalReference: String,
    val isCustom: Boolean,
    val serviceAccountId: String,
    val contractDurationMonths: Int,
    val totalMonthlyCostsCents: Long,
    val combiDiscountCents: Long?,
    val discountCents: Long?,
    val discountDurationMonths: Int?,
    val maximumDownloadSpeed: String?,
    val dslMonthlyCostsCents: Long?,
    val voipMonthlyCostsCents: Long?,
    val tvMonthlyCostsCents: Long?,
) : Serializable
