/*
 * Turns dashboard header actions into navigation. Each renewal or cross-sell action starts its own
 * activity with the offer it carries, and a URL action passes the url to k_2.s. Both alias methods
 * forward to the same dispatcher, so a screen gets the same behaviour whichever name it calls.
 */
package app.navigation2

import android.content.Context

import androidx.compose.foundation.k_2

import nl.fennotec.app.crosssell.CrossSellActivity
import nl.fennotec.app.presentation.dashboard.header.HeaderAction
import nl.fennotec.app.renewal.allinone.AllInOneRenewalActivity
import nl.fennotec.app.renewal.allinone.start
import nl.fennotec.app.renewal.energy.EnergyRenewalActivity
import nl.fennotec.app.renewal.energy.start

/**
 * Every launch and URL call uses this one context.
 */
class DashboardHeaderNavigator(
    val context: Context
) {

    fun handleHeaderAction(headerAction: HeaderAction) {
        // Smart casts let each branch read the offer or url field that only that action kind has.
        when (headerAction) {
            is HeaderAction.OpenAllInOneRenewal -> AllInOneRenewalActivity.start(
                context = context,
                addressOffer = headerAction.offer
            )

            is HeaderAction.OpenCrossSell -> CrossSellActivity.start(
                context = context,
                crossSellOffer = headerAction.offer
            )

            is HeaderAction.OpenEnergyRenewal -> EnergyRenewalActivity.start(
                context = context,
                addressOffer = headerAction.offer
            )

            is HeaderAction.OpenUrl -> k_2.s(
                context,
                headerAction.url
            )
        }
    }

    /** [handleHeaderAction] under the name the All-in-1 dashboard hands its header events to. */
    fun handle(headerAction: HeaderAction) = handleHeaderAction(headerAction)

    /** [handleHeaderAction] under the name the energy and mobile dashboards' screens call. */
    fun navigate(headerAction: HeaderAction) = handleHeaderAction(headerAction)
}
