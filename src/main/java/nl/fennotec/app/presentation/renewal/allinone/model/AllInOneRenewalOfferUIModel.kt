/*
 * Holds an all-in-one renewal offer's display values, most of them nullable and the costs already
 * formatted as strings, together with the domain offer that is submitted on purchase; it is
 * Serializable.
 */
package nl.fennotec.app.presentation.renewal.allinone.model

import java.io.Serializable

import nl.fennotec.app.domain.renewal.model.AllInOneRenewalOffer

data class AllInOneRenewalOfferUIModel(
    val contractDurationMonths: Int,
    val discountDurationMonths: Int?,
    val discount: String?,
    val combiDiscount: String?,
    val maximumDownloadSpeed: Int?,
    val totalMonthlyCosts: String?,
    val dslMonthlyCosts: String?,
    val voipMonthlyCosts: String?,
    val tvMonthlyCosts: String?,
    val domainModel: AllInOneRenewalOffer,
) : Serializable
