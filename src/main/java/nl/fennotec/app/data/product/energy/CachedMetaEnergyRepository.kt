/*
 * Serves a product's energy mandate state and dashboard display flags, backed by a remote API and
 * a local preference cache. Observing mandates reads the readings and allocation mandates from the
 * cache and emits them together as one context. Before that, both are fetched from the remote API
 * if either cached entry is missing or expired. Mandate updates go to the remote API first and
 * reach the cache only after that call returns. The dashboard type is stored as a number, with 0
 * for Free and 1 for Regular.
 */
package nl.fennotec.app.data.product.energy

import dashboard.TelnoRaDashboardPreferences
import energydata.EnergyProductSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import energy4.DashboardContext
import nl.fennotec.app.domain.product.energy.free.model.TelnoRaDashboardType
import nl.fennotec.app.domain.product.model.EnergyProduct
import org.joda.time.DateTime
import app.repository.EnergyPreferences
import app.domain.feedback.Product
import app.energy2.EnergyApi
import app.energy.request.EnergyDailyReadingAllocationRequest as AllocationMandateRequest
import app.energy.request.EnergyDailyReadingMandateRequest as ReadingsMandateRequest

/**
 * A repository for managing energy-related meta-information such as mandates and preferences with
 * caching support.
 *
 * This repository combines remote API calls with local caching to provide efficient access to energy
 * mandate information and user preferences. It acts as an implementation of [EnergyProductSource].
 *
 * Key features include:
 * - Caching of energy mandates (readings and allocation)
 * - Management of last update timestamps
 * - User preferences for the free energy dashboard
 * - Cache validation and clearing operations
 */
class CachedMetaEnergyRepository(
  private val remoteSource: EnergyApi,
  private val cache: EnergyPreferences,
  private val preferences: TelnoRaDashboardPreferences,
) : EnergyProductSource {

  override fun observeDashboardContext(
    product: Product,
    isManualRefresh: Boolean,
  ): Flow<DashboardContext> {
    val productIdentifier = product.identifier

    // Cached values that getValueIfValid rejects are dropped rather than emitted, so this flow
    // stays silent until a valid value is present.
    val readingsFlow = cache.observeReadingsMandate(productIdentifier)
      .map { it?.getValueIfValid(isManualRefresh) }
      .filterNotNull()

    val allocationFlow = cache.observeAllocationMandate(productIdentifier)
      .map { it?.getValueIfValid(isManualRefresh) }
      .filterNotNull()

    // Because of combine, nothing is emitted until both the readings and allocation flows have
    // each produced at least one non-null value.
    return combine(readingsFlow, allocationFlow) { readingsMandate, allocationMandate ->
      DashboardContext(readingsMandate, allocationMandate)
    }.onStart {
      // A missing cache entry counts as expired, so both mandates are fetched then.
      val readings = cache.getReadingsMandateCache(productIdentifier)
      // The check is true when the entry is null or expired. It is false only when isExpired
      // returns false.
      val needsRefresh = readings?.isExpired(isManualRefresh) != false

      val allocation = cache.getAllocationMandateCache(productIdentifier)
      val needsAllocationRefresh = allocation?.isExpired(isManualRefresh) != false

      // Both mandates come from one remote call, so one stale entry refreshes both. If the call
      // throws, the exception reaches the collector before anything is emitted.
      if (needsRefresh || needsAllocationRefresh) {
        fetchAndStoreMandates(product)
      }
    }
  }

  /**
   * Writes both mandates to the same cache that observeDashboardContext reads from, keyed by the
   * product identifier.
   */
  private suspend fun fetchAndStoreMandates(product: Product): DashboardContext {
    return remoteSource.getDailyReadingMandate(product.identifier.productId).let {
      val allocationMandate = it.allocationMandate
      val readingsMandate = it.readingsMandate
      val context = DashboardContext(readingsMandate, allocationMandate)
      cache.setReadingsMandate(product.identifier, readingsMandate)
      cache.setAllocationMandate(product.identifier, allocationMandate)
      context
    }
  }

  /**
   * The remote update runs first, so if it throws, the cached readings mandate keeps its old
   * value.
   */
  override suspend fun setDailyReadingsMandate(product: Product, isSubscribing: Boolean) {
    remoteSource.updateDailyReadingMandate(ReadingsMandateRequest(product.identifier.productId.toInt(), isSubscribing))
    cache.setReadingsMandate(product.identifier, isSubscribing)
  }

  /**
   * As with the readings mandate, the cache is written only after the remote allocation update
   * returns.
   */
  override suspend fun setAllocationMandate(product: Product, isSubscribing: Boolean) {
    remoteSource.updateDailyReadingAllocation(AllocationMandateRequest(product.identifier.productId.toInt(), isSubscribing))
    cache.setAllocationMandate(product.identifier, isSubscribing)
  }

  override fun isSweaterCampaignShown(): Boolean {
    return cache.isSweaterCampaignShown()
  }

  override fun setSweaterCampaignShown() {
    cache.setSweaterCampaignShown()
  }

  override fun setTelnoRaBannerShown() {
    cache.setTelnoRaBannerShown()
  }

  override fun setDynamicPricingTooltipShown() {
    cache.setDynamicPricingTooltipShown()
  }

  override fun isTelnoRaBannerShown(): Boolean {
    return cache.isTelnoRaBannerShown()
  }

  /**
   * Returns true only when the stored type is 0, which maps to Free below. A null value gives
   * false.
   */
  override fun isTelnoRaEnabled(): Boolean = cache.observeDashboardType().value == 0L

  override fun lastAllocationTime(product: EnergyProduct): DateTime? {
    return cache.getLastShownAllocation(product)
  }

  override fun markAllocationPermissionPopUpShown(product: EnergyProduct, time: DateTime) {
    cache.saveLastShownAllocation(product, time)
  }

  /**
   * A null or unmapped stored value raises IllegalStateException inside the flow, which ends
   * collection. For example, 1L maps to Regular, while 2L throws.
   */
  override fun observeTelnoRaDashboardType(): Flow<TelnoRaDashboardType> =
    cache.observeDashboardType().map { dashboardType ->
      when (dashboardType?.toInt()) {
        0 -> TelnoRaDashboardType.Free
        1 -> TelnoRaDashboardType.Regular
        else -> error("Unknown free energy dashboard type! $dashboardType")
      }
    }

  /**
   * Uses the inverse of the mapping in observeTelnoRaDashboardType, so a saved type reads back as
   * the same type.
   */
  override fun saveTelnoRaDashboardType(type: TelnoRaDashboardType) {
    cache.setDashboardType(
      when (type) {
        TelnoRaDashboardType.Free -> 0L
        TelnoRaDashboardType.Regular -> 1L
      },
    )
  }

  override fun isDynamicPricingTooltipShown(): Boolean {
    return cache.isDynamicPricingTooltipShown()
  }
}
