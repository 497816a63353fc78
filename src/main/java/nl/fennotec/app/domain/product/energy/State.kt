/*
 * Lists the usage-availability outcomes of the dashboard meta call.
 */
package nl.fennotec.app.domain.product.energy

/**
 * What the energy dashboard can show of a contract's usage, from the dashboard meta call: usage is
 * available ([Okay]), or not because there is no smart meter, not enough data yet, no mandate to
 * read the meter, or a variable contract.
 */
enum class State {
    /**
     * The only state in which usage can be shown; each of the other four names a reason why not.
     */
    Okay,
    NonSmartMeter,
    NotEnoughData,
    NoMandate,
    VariableContract,
}
