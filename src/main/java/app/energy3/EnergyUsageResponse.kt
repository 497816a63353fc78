/*
 * Wraps the energy connection list for usage, which may be null.
 */
package app.energy3

data class EnergyUsageResponse(
  @ff.b_2("energyConnections")
  val energyConnections: List<EnergyConnectionResponse>?
)
