package nl.fennotec.app.dashboard.energy

// Several small callbacks share this class; [index] selects which one runs.
class EnergyDashboardFragmentAction(
    @JvmField val index: Int,
    @JvmField val captured: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            // Index 0 wraps the fragment in a holder; every other index runs the captured function
            // and drops its result.
            0 -> EnergyDashboardHolder(captured as EnergyDashboardFragment)
            else -> {
                (captured as Function0<*>).invoke()
                Unit
            }
        }
    }
}
