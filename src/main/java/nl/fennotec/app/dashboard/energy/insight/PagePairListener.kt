package nl.fennotec.app.dashboard.energy.insight

import kotlin.Pair

// Forwards one component of the received pair as the new page.
class PagePairListener(
    public val onPageChange: (Any?) -> Unit,
) : (Pair<*, *>) -> Unit {
  /**
   * Only one element of the pair reaches onPageChange; the other is dropped.
   */
  public override operator fun invoke(it: Pair<*, *>): Unit {
    onPageChange.invoke(it.c())
  }
}
