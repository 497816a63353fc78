/*
 * Holds energy-screen preferences. Two per-product boolean flags live only in memory, in keyed
 * state-flow maps. Several one-shot "shown" markers and the dashboard type are persisted in the
 * preference store, and last popup times per product are saved under one string key as Gson JSON.
 * The dashboard type is written to the store and mirrored into a state flow that observers read.
 * The instance registers itself for clearing when built, and clear empties only the in-memory flag
 * maps.
 */
package app.repository

import androidx.compose.runtime.r1_2
import app.cache.Clearable
import app.cache.ClearableRegistry
import app.cache.entry.CachedValue
import app.cache.entry.PreferenceStore
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.t_2
import nl.fennotec.app.domain.generic.KeyedStateFlowMap
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.domain.product.model.ProductIdentifier
import org.joda.time.DateTime

class EnergyPreferencesStore(
    clearableRegistry: ClearableRegistry,
    private val preferences: PreferenceStore,
) : EnergyPreferences, Clearable {

    /**
     * Backs the readings-mandate getter, observer and setter; each flag is wrapped in a
     * CachedValue.
     */
    private val pricingFlag = KeyedStateFlowMap<ProductIdentifier, CachedValue<Boolean?>>()

    /**
     * Backs the allocation-mandate getter, observer and setter, with the same CachedValue
     * wrapping.
     */
    private val tooltipFlag = KeyedStateFlowMap<ProductIdentifier, CachedValue<Boolean?>>()

    /**
     * Starts at 0L, the same default observeDashboardType uses when the store has no value.
     */
    private val dashboardTypeFlow = MutableStateFlow<Long?>(0L)
    /**
     * Built once from dashboardTypeFlow, so every observeDashboardType call returns this same
     * object.
     */
    private val dashboardTypeState: t_2<Long?> = r1_2.c(dashboardTypeFlow)

    /**
     * Registering lets the registry call clear, which resets both mandate maps.
     */
    init {
        clearableRegistry.register(this)
    }

    override fun getReadingsMandateCache(productIdentifier: ProductIdentifier) = pricingFlag.getValue(productIdentifier)

    override fun observeReadingsMandate(productIdentifier: ProductIdentifier) = pricingFlag.getFlow(productIdentifier)

    override fun setReadingsMandate(productIdentifier: ProductIdentifier, flag: Boolean) {
        pricingFlag.setValue(productIdentifier, CachedValue(flag))
    }

    override fun observeAllocationMandate(productIdentifier: ProductIdentifier) = tooltipFlag.getFlow(productIdentifier)

    override fun getAllocationMandateCache(productIdentifier: ProductIdentifier) = tooltipFlag.getValue(productIdentifier)

    override fun setAllocationMandate(productIdentifier: ProductIdentifier, flag: Boolean) {
        tooltipFlag.setValue(productIdentifier, CachedValue(flag))
    }

    override fun isSweaterCampaignShown() = preferences.readBoolean("DID_SHOW_SWEATER_CAMPAIGN_2022")

    override fun setSweaterCampaignShown() {
        preferences.writeBoolean("DID_SHOW_SWEATER_CAMPAIGN_2022", true)
    }

    override fun isTelnoRaBannerShown() = preferences.readBoolean("FREE_ENERGY_BANNER_SHOWN")

    override fun setTelnoRaBannerShown() {
        preferences.writeBoolean("FREE_ENERGY_BANNER_SHOWN", true)
    }

    /**
     * Finds the stored time string by product id and parses it; a product with no entry yields
     * null.
     */
    override fun getLastShownAllocation(product: EnergyProduct) =
        PreferenceStore.loadShownPopUps(preferences)[product.identifier.productId]
            ?.let { DateTime.parse(it) }

    override fun isDynamicPricingTooltipShown() = preferences.readBoolean("DYNAMIC_PRICING_TOOLTIP_SHOWN")

    override fun setDynamicPricingTooltipShown() {
        preferences.writeBoolean("DYNAMIC_PRICING_TOOLTIP_SHOWN", true)
    }

    override fun setDashboardType(dashboardType: Long) {
        // Writes both the store and the flow, so later store reads and current observers get the
        // same value.
        preferences.writeLong("FREE_ENERGY_DASHBOARD_TYPE", dashboardType)
        dashboardTypeFlow.value = dashboardType
    }

    /**
     * Reloads the stored type into the flow before returning it, so each call resyncs the flow
     * with the store.
     */
    override fun observeDashboardType(): t_2<Long?> {
        val currentValue = preferences.getLong("FREE_ENERGY_DASHBOARD_TYPE", 0L)
        dashboardTypeFlow.value = currentValue
        return dashboardTypeState
    }

    /**
     * Reads the whole popup map and sets this product's entry to the time's string form, keeping
     * other products' entries. It then writes the map back as one JSON string.
     */
    override fun saveLastShownAllocation(product: EnergyProduct, time: DateTime) {
        preferences.preferences.edit()
            .putString(
                "last_shown_allocation_pop_up",
                PreferenceStore.loadShownPopUps(preferences)
                    .toMutableMap()
                    .apply { put(product.identifier.productId, time.toString()) }
                    .let { Gson().toJson(it) }
            )
            .apply()
    }

    /**
     * Marker flags, the dashboard type and popup times stay in the store, and dashboardTypeFlow
     * keeps its value.
     */
    override fun clear() {
        pricingFlag.clear()
        tooltipFlag.clear()
    }
}
