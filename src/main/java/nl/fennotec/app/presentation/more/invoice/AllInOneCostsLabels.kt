/*
 * Each getter returns one AllInOneDashboardStrings property unchanged, so the invoice list and the
 * dashboard show the same text.
 */
package nl.fennotec.app.presentation.more.invoice

import nl.fennotec.app.presentation.dashboard.allinone.AllInOneDashboardStrings

// The All-in-1 dashboard's cost labels under the names the invoice list's cost breakdown reads.

fun AllInOneDashboardStrings.getInternetCostsLabel() = costsInternet

/**
 * The one-time bundle label is the internet extra-costs text.
 */
fun AllInOneDashboardStrings.getOneTimeBundleLabel() = costsInternetExtra

fun AllInOneDashboardStrings.getTvCostsLabel() = costsTv

fun AllInOneDashboardStrings.getTvExtraCostsLabel() = tvExtra

fun AllInOneDashboardStrings.getOtherTvCostsProductLabel() = tvOther

fun AllInOneDashboardStrings.getTelephoneCostsLabel() = costsVoip

fun AllInOneDashboardStrings.getVoipBundleCostsLabel() = voipBundles

/**
 * Other telephone costs read voipExtra; there is no separate other-costs string.
 */
fun AllInOneDashboardStrings.getOtherTelephoneCostsLabel() = voipExtra

fun AllInOneDashboardStrings.getTotalCostsLabel() = costsTotal
