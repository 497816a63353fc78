/*
 * One dated volume. dailyVolumes sums value per volumeDate as a Double and only then converts the
 * total to BigDecimal.
 */
package energy.volume

import ff.b_2
import org.joda.time.LocalDate

data class Volume(
    @b_2("value") val value: Double,
    @b_2("volumeDate") val volumeDate: LocalDate,
)
