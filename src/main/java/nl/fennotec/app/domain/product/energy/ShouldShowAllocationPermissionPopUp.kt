/*
 * Decides whether to show the allocation-permission pop-up for the active energy product.
 * shouldShow first excludes users for whom the contact-person check is true and users without a
 * smart meter. For dynamic or allocation-requiring products it then calls checkShouldShowPopUp,
 * which weighs the dashboard mandates, the enable flag and the time since the last allocation.
 */
package nl.fennotec.app.domain.product.energy

import settings.EnergyConfig
import energydata.EnergyProductSource
import nl.fennotec.app.domain.contactperson.ContactPersonObserver
import nl.fennotec.app.domain.contactperson.ObserveRenleRiaMap
import nl.fennotec.app.domain.generic.emitNullOnError
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.EnergyProduct
import kotlinx.coroutines.flow.firstOrNull
import org.joda.time.DateTime

class ShouldShowAllocationPermissionPopUp(
    private val allocationRepository: EnergyProductSource,
    private val settings: EnergyConfig,
    private val noSmartMeterCheck: ProductHasNoSmartMeter,
    private val contactPersonRepository: ContactPersonObserver,
    private val fetchProducts: FetchProducts,
) {

    suspend fun checkShouldShowPopUp(product: EnergyProduct): Boolean {
        val dashboardContext = allocationRepository.observeDashboardContext(product, false)
            .emitNullOnError().firstOrNull()
        // If no dashboard context is obtained, the pop-up is not shown.
        if (dashboardContext == null) return false
        val lastAllocationTime = allocationRepository.lastAllocationTime(product)
        val interval = settings.allocationPermissionPopUpDisplayInterval
        val now = DateTime.now()
        // True only with no allocation mandate, a daily-readings mandate, the pop-up enabled, and
        // the interval elapsed. For example, with an interval of 24 and the last allocation at
        // 10:00, the pop-up stays hidden until 10:00 the next day. A null last time counts as
        // elapsed.
        return !(dashboardContext.hasAllocationMandate || !dashboardContext.hasDailyReadingsMandate ||
                !settings.isAllocationPermissionPopUpEnabled ||
                (lastAllocationTime != null && now < lastAllocationTime.plusHours(interval)))
    }

    suspend fun shouldShow(): Boolean {
        // The cast throws if the active product is null or not an EnergyProduct.
        val product = fetchProducts.fetch(ProductType.Energy).activeProduct as EnergyProduct

        val isUserRenleRia = ObserveRenleRiaMap(contactPersonRepository.repository.getContactPersons()).firstOrNull() == true
        val isContractDynamic = product.contractType == EnergyProduct.ContractType.Dynamic
        val isAllocationProduct = product.requiresAllocation()
        // This check comes before the smart-meter lookup, so these users skip the repository call.
        if (isUserRenleRia) return false
        val isNoSmartMeterUser = noSmartMeterCheck.hasNoSmartMeter(product, hasProduction = false)
        return if (isNoSmartMeterUser) false else if (isContractDynamic || isAllocationProduct) {
            return checkShouldShowPopUp(product)
        } else false
    }
}
