/*
 * Because the mapper picks the text by position, reordering these constants changes which cap text
 * each kind gets.
 */
package nl.fennotec.app.presentation.dashboard.energy.model.melrero

/** The energy kind a price cap item belongs to; the mapper picks the cap text by its position. */
enum class Type {
    GAS,
    ENERGY,
}
