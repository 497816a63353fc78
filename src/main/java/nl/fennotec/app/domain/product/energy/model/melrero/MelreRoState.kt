/*
 * Three outcomes: the figures are shown, or the reason they are not.
 */
package nl.fennotec.app.domain.product.energy.model.melrero

/** Whether the price cap ("MelreRo") figures can be shown: yes, no smart meter, or no mandate. */
enum class MelreRoState {
    OKAY,
    NON_SMART_METER,
    NO_MANDATE,
}
