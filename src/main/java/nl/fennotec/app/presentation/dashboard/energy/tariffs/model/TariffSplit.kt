/*
 * Three exclusive legend choices; electricity has no before/after split.
 */
package nl.fennotec.app.presentation.dashboard.energy.tariffs.model

/**
 * The tariff a tariffs screen's legend selects: electricity, or gas before or after six o'clock
 * (gas tariffs change at six in the morning).
 */
enum class TariffSplit {
    Electricity,
    GasPreSix,
    GasPostSix,
}
