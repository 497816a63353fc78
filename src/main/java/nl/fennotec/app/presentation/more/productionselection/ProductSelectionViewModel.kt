/*
 * Drives the product selection screen by exposing state derived from contact persons and turning
 * clicks into navigation events. Reading state the first time starts a repository collection, and
 * the mapper turns each emission into contactPersonState. Product clicks go through selectProduct,
 * which picks the event type from args.intent, and events reach the screen through eventFlow.
 */
package nl.fennotec.app.presentation.more.productionselection

import androidx.lifecycle.ViewModel
import app.event.EventChannelFlow
import app.event.EventStateFlow
import com.jalsanix.utility.utils.android.extensions.launchSerialJob
import com.jalsanix.utility.utils.coroutines.SerialJobHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import logging.Logger
import nl.fennotec.app.domain.contactperson.ContactPersonRepository
import nl.fennotec.app.domain.product.ProductType
import product.ProductIntent
import nl.fennotec.app.presentation.more.productionselection.model.ProductSelectionIntent
import product.ProductSelectionArgs
import product.ProductSelectionState

class ProductSelectionViewModel(
    private val args: ProductSelectionArgs,
    private val mapper: ProductSelectionStateMapper,
    private val contactPersonRepository: ContactPersonRepository,
    navigator: ProductionSelectionPlaceholder,
) : ViewModel() {
    private val serialJob = SerialJobHolder(null)
    private val events = EventStateFlow<ProductIntent>()
    val eventFlow = EventChannelFlow(events)
    /**
     * Stays null until the first mapped emission, and stays null if the flow fails before
     * emitting.
     */
    private val contactPersonState = MutableStateFlow<ProductSelectionState?>(null)

    // Starts observing the contact person on first access
    val state: StateFlow<ProductSelectionState?> by lazy {
        // The lazy block runs once per instance, so the collection starts only on the first read
        // of state.
        fetchContactPerson()
        contactPersonState.asStateFlow()
    }

    private fun fetchContactPerson() {
        launchSerialJob(serialJob, { Logger.d(it, "Failed to observe contact person") }) {
            contactPersonRepository.getContactPersons()
                .catch {
                    Logger.d(it, "Failed to observe contact person")
                }
                .collectLatest { contactPerson ->
                    contactPersonState.value = mapper.map(contactPerson)
                }
        }
    }

    fun selectProduct(productType: ProductType) {
        // For example, InvoiceList with Mobile posts OpenInvoiceList(Mobile); the product type
        // passes through unchanged.
        when (args.intent) {
            ProductSelectionIntent.ContractList -> events.post(
                ProductIntent.OpenContractList(
                    productType
                )
            )

            ProductSelectionIntent.InvoiceList -> events.post(ProductIntent.OpenInvoiceList(productType))
        }
    }

    // The names the selection screen reads the state and events by, and its row and close clicks.
    val lazyDeepLinks = lazy { state }
    val eventsFlow get() = eventFlow
    fun onClickEnergy() = selectProduct(ProductType.Energy)
    fun onClickMobile() = selectProduct(ProductType.Mobile)
    /**
     * Close is posted whatever args.intent is.
     */
    fun onClickClose() = events.post(ProductIntent.Close)
}
