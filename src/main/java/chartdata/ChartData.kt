package chartdata

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap

/** These items as the immutable list an insight graph holds. */
fun <T> Iterable<T>.toChartData(): ImmutableList<T> = toImmutableList()

/** These graphs by their range, as the immutable map an insight holds. */
fun <K, V> Map<K, V>.toChartMap(): ImmutableMap<K, V> = toImmutableMap()

/** [toChartMap] under the name the insight view model uses. */
fun <K, V> Map<K, V>.toChartSeries(): ImmutableMap<K, V> = toChartMap()
