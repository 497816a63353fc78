/*
 * Supplies the dashboard's cost and TV card labels by reading Android string resources through the
 * given context. Each AllInOneDashboardStrings property maps to one resource and is looked up
 * again on every read. Nothing is cached, so the text follows whatever resources the context
 * resolves at that moment.
 */
package nl.fennotec.app.dashboard.allinone

import android.content.Context
import nl.fennotec.app.R
import nl.fennotec.app.presentation.dashboard.allinone.AllInOneDashboardStrings

class AllInOneDashboardStringProvider(
    val context: Context
) : AllInOneDashboardStrings {
    /**
     * Read on each access, so a caller reading a label in a loop pays for one resource lookup per
     * read.
     */
    override val costsInternetExtra: String
        get() = run {
            val string = context.getString(R.string.all_in_one_dashboard_costs_internet_extra)
            string
        }
    /**
     * Recording on and off come from the tv_card resources, while the other labels use the costs
     * group.
     */
    override val tvRecordingOn: String
        get() = run {
            val string = context.getString(R.string.all_in_one_dashboard_tv_card_recording_on)
            string
        }
    override val voipBundles: String
        get() = run {
            val string = context.getString(R.string.all_in_one_dashboard_costs_voip_bundles)
            string
        }
    /**
     * The property names drop the costs prefix for tvExtra, tvOther, voipExtra and voipBundles,
     * but their resource names still carry it.
     */
    override val tvExtra: String
        get() = run {
            val string = context.getString(R.string.all_in_one_dashboard_costs_tv_extra)
            string
        }
    override val costsTotal: String
        get() = run {
            val string = context.getString(R.string.all_in_one_dashboard_costs_total)
            string
        }
    override val costsTv: String
        get() = run {
            val string = context.getString(R.string.all_in_one_dashboard_costs_tv)
            string
        }
    override val costsInternet: String
        get() = run {
            val string = context.getString(R.string.all_in_one_dashboard_costs_internet)
            string
        }
    override val tvRecordingOff: String
        get() = run {
            val string = context.getString(R.string.all_in_one_dashboard_tv_card_recording_off)
            string
        }
    override val voipExtra: String
        get() = run {
            val string = context.getString(R.string.all_in_one_dashboard_costs_voip_extra)
            string
        }
    override val costsVoip: String
        get() = run {
            val string = context.getString(R.string.all_in_one_dashboard_costs_voip)
            string
        }
    override val tvOther: String
        get() = run {
            val string = context.getString(R.string.all_in_one_dashboard_costs_tv_other)
            string
        }
}
