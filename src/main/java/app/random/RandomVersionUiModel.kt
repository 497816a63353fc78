/*
 * Supplies a Random by reading it from the RandomThreadLocal in random.
 */
package app.random

import java.util.Random

class RandomVersionUiModel : RandomProvider() {
  val random = RandomThreadLocal()

  override fun getRandom():Random = random.get()
}
