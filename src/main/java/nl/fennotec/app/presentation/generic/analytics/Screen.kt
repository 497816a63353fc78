/*
 * Maps each analytics screen name to the class that hosts it. Many screens share MainActivity
 * because they are tabs or sub-screens inside it, so the class alone does not identify a screen;
 * the constant's name does. Renaming a constant changes the screen name that analytics receives,
 * and reordering the constants has no effect on what is sent.
 */
package nl.fennotec.app.presentation.generic.analytics

import nl.fennotec.app.dashboard.discount.CombinedDiscountActivity
import nl.fennotec.app.landing.LandingActivity
import nl.fennotec.app.login.LoginActivity
import nl.fennotec.app.main.MainActivity
import nl.fennotec.app.splash.SplashActivity
import nl.fennotec.app.support.chatbot.ChatBotActivity

/**
 * Screens reported to analytics; the constant's name is the screen name that is sent, [clazz] the
 * activity or fragment that shows the screen, sent as the screen class.
 */
enum class Screen(val clazz: Class<*>) {
    /**
     * In the logged-out flow, splash, landing and login each report their own activity.
     */
    Splash(SplashActivity::class.java),
    Landing(LandingActivity::class.java),
    Login(LoginActivity::class.java),
    /**
     * The combined discount screen is its own activity, yet it is reported under a Home name.
     */
    HomeCombiDiscount(CombinedDiscountActivity::class.java),
    /**
     * HomeMobile shares MainActivity with the other tabs; only the name tells them apart.
     */
    HomeMobile(MainActivity::class.java),

    // more
    More(MainActivity::class.java),
    /**
     * The More tab's sub-screens all report MainActivity as their class.
     */
    MoreSettings(MainActivity::class.java),
    MoreDetails(MainActivity::class.java),
    MoreDetailsEnergyDetails(MainActivity::class.java),
    MoreDetailsInternetDetails(MainActivity::class.java),
    MoreDetailsMobileDetails(MainActivity::class.java),
    MoreMove(MainActivity::class.java),
    /**
     * MoreFeedback is the only More screen with an activity of its own, referenced here by its
     * fully qualified name.
     */
    MoreFeedback(nl.fennotec.app.feedback.FeedbackActivity::class.java),
    MoreInvoices(MainActivity::class.java),
    MoreContracts(MainActivity::class.java),

    /** The energy dashboard, a tab of the main screen. */
    HomeEnergy(MainActivity::class.java),

    // support
    HelpChatbot(ChatBotActivity::class.java),

    /** The All-in-1 dashboard, a tab of the main screen. */
    HomeAllInOne(MainActivity::class.java),

    // All-in-1 details
    HomeAllInOneTv(nl.fennotec.app.dashboard.allinone.tv.TvDetailsActivity::class.java),
    /**
     * Each All-in-1 details screen has its own activity in the allinone package.
     */
    HomeAllInOneTvPackages(nl.fennotec.app.dashboard.allinone.tv.packages.TvPackagesActivity::class.java),
    HomeAllInOneVoip(nl.fennotec.app.dashboard.allinone.voip.VoipDetailsActivity::class.java),
    HomeAllInOneVoipPackages(nl.fennotec.app.dashboard.allinone.voip.packages.VoipPackagesActivity::class.java),
    HomeAllInOneInternet(nl.fennotec.app.dashboard.allinone.internet.InternetDetailsActivity::class.java),
    // energy details
    HomeEnergyUsageDetails(nl.fennotec.app.dashboard.energy.usage.EnergyUsageDetailsActivity::class.java),
    // the energy insight graphs
    HomeEnergyUsage(nl.fennotec.app.dashboard.energy.insight.EnergyInsightActivity::class.java),
    /**
     * This screen is reported as HomeEnergyCostDetails, while its class is
     * LanteRiaDetailsActivity.
     */
    HomeEnergyCostDetails(nl.fennotec.app.dashboard.energy.costs.LanteRiaDetailsActivity::class.java),
    HomeTelnoRaDetails(nl.fennotec.app.dashboard.energy.free.TelnoRaDetailsActivity::class.java),
    HomeEnergyGreenForecaster(nl.fennotec.app.dashboard.energy.forecaster.GreenEnergyForecasterActivity::class.java),
    HomeEnergyTariffsDetails(nl.fennotec.app.dashboard.energy.tariffs.EnergyTariffsDetailsActivity::class.java),

    // invoices and contracts (the More tab's lists)
    MoreInvoicesEnergy(MainActivity::class.java),
    /**
     * Invoices and contracts of each product type report separate names; MoreContractsBa stands
     * beside the Energy and Mobile contract lists.
     */
    MoreInvoicesMobile(MainActivity::class.java),
    MoreInvoicesAllInOne(MainActivity::class.java),
    MoreContractsEnergy(MainActivity::class.java),
    MoreContractsMobile(MainActivity::class.java),
    MoreContractsBa(MainActivity::class.java),

    /** The SIM card screen the mobile dashboard opens. */
    HomeMobileSim(nl.fennotec.app.dashboard.mobile.simcard.SimCardActivity::class.java),

    /** The monthly amount (prepayment) manager the energy dashboard opens. */
    HomeEnergyPrepayment(nl.fennotec.app.dashboard.energy.editmonthly.MonthlyAmountManagerActivity::class.java),

    /** The timeline, a tab of the main screen. */
    Timeline(MainActivity::class.java),
}
