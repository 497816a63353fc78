/*
 * Pairs optional gas and energy MelreRo items and state with required start and end dates and an
 * optional last usage date.
 */
package energy.melrero

import nl.fennotec.app.domain.product.energy.model.melrero.MelreRoItem
import nl.fennotec.app.domain.product.energy.model.melrero.MelreRoState

import org.joda.time.LocalDate

data class EnergyMelreRo(
    val gasMelreRoItem: MelreRoItem?,
    val energyMelreRoItem: MelreRoItem?,
    val state: MelreRoState?,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val lastActualUsageDate: LocalDate?,
)
