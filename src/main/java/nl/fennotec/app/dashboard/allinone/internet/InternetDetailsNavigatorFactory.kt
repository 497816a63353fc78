/*
 * Each invoke builds a new InternetDetailsActivityHolder around the same captured activity.
 */
package nl.fennotec.app.dashboard.allinone.internet

class InternetDetailsNavigatorFactory(val activity: InternetDetailsActivity) : () -> InternetDetailsActivityHolder {
    override fun invoke(): InternetDetailsActivityHolder {
        return InternetDetailsActivityHolder(activity)
    }
}
