/*
 * Holds a one-time bundle's optional name and its price in cents.
 */
package app.dashboard

data class OneTimeBundle(
  val name: String?,
  val priceCents: Long,
)
