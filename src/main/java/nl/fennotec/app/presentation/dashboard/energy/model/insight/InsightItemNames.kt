/*
 * Type aliases only, so each name is the same class as its target, and values pass between the
 * names without conversion.
 */
package nl.fennotec.app.presentation.dashboard.energy.model.insight

// The energy insight's graph and range items under the names its click handlers use.
typealias EnergyItemUIModel = app.insight.ui.EnergyItemUIModel
typealias UsageCostsItemUIModel = st.UsageCostsItemUIModel
typealias RangeItemUIModel = st.RangeItemUIModel
