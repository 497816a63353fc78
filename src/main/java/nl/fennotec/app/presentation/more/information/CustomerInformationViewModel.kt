/*
 * This ViewModel observes the active contact person, maps each emission into a
 * ContactPersonDetailsUIModel, and exposes that model with a loading status. It also runs the name
 * edit flow (toggle, change check, save) and posts view actions through an event holder.
 * Observation starts only when contactPersonDetails or contactDetails is first read. Until then
 * mutableContactDetails is null, so the edit handlers have nothing to act on. The collector and
 * the edit and save handlers all write the same details flow, and every new emission replaces any
 * local edit state.
 */
package nl.fennotec.app.presentation.more.information

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.utils.android.extensions.launchSafe
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import nl.fennotec.app.domain.contactperson.ContactPersonMapper
import nl.fennotec.app.domain.contactperson.ObserveContactPersonDetails
import nl.fennotec.app.domain.generic.flowOnDispatcher
import app.contactperson.ContactPersonDetailsUIModel
import app.contactperson.EditableContactPersonFieldUIModel
import app.contactperson.PhoneNumberInformationUIModel
import app.event.EventChannelFlow
import app.event.EventHolder
import app.event.EventStateFlow
import uistate.UiState
import logging.Logger
import nl.fennotec.app.domain.product.ProductType

class CustomerInformationViewModel(
    private val contactPersonRepository: ObserveContactPersonDetails,
    private val nameUpdater: ContactPersonMapper,
    private val analytics: MoreDetailsRoute,
) : ViewModel() {
    /**
     * Holds actions that run against the InformationView, posted by the click handlers below.
     */
    private val mutableEvents = EventHolder<InformationView>()
    val events: EventHolder<InformationView> = mutableEvents

    /**
     * Tracks only the observation. It starts as Content, becomes Loading when collection starts,
     * returns to Content on each emission, and becomes Error if observation fails.
     */
    private val mutableStatus = MutableStateFlow<UiState>(UiState.Content)
    val status = mutableStatus.asStateFlow()

    /**
     * The button stays hidden until the name is put into edit mode.
     */
    private val mutableSaveButtonState = MutableStateFlow(SaveButtonState.HIDDEN)
    val saveButtonState = mutableSaveButtonState.asStateFlow()

    /**
     * Save progress goes to this channel instead of status, so a failed save never replaces the
     * screen state.
     */
    private val sideEffectChannel = EventStateFlow<UiState>()
    val sideEffects = EventChannelFlow(sideEffectChannel)

    private val mutableContactDetails = MutableStateFlow<ContactPersonDetailsUIModel?>(null)

    // Starts observing the contact person on first access.
    val contactPersonDetails: StateFlow<ContactPersonDetailsUIModel?> by lazy { fetchContactPersonDetails() }

    /**
     * Launches the collection in viewModelScope and returns the read-only flow at once; its value
     * stays null until the first mapped emission arrives.
     */
    private fun fetchContactPersonDetails(): StateFlow<ContactPersonDetailsUIModel?> {
        viewModelScope.launchSafe(
            onError = { error ->
                mutableStatus.value = UiState.Error
                Logger.error(error, "Failed to observe active customer and display customer information")
            },
        ) {
            contactPersonRepository().flowOnDispatcher()
                .onStart {
                    // Set each time collection starts, before any emission.
                    mutableStatus.value = UiState.Loading
                }
                .map { activeContactPersonDetails ->
                    val customerDetails = activeContactPersonDetails.customerDetails
                    // Without customer details, the salutation, initials, surname and phone model
                    // are null, but contactPerson is read directly.
                    val contactPersonDetails = activeContactPersonDetails.contactPerson

                    // The name is always built locked, so a fresh emission also ends any edit in
                    // progress.
                    ContactPersonDetailsUIModel(
                        genderSalutation = customerDetails?.gender,
                        name = EditableContactPersonFieldUIModel(
                            contactPersonDetails.name,
                            isEditable = false,
                        ),
                        initials = customerDetails?.initials,
                        surname = customerDetails?.surname,
                        phoneNumberUIModel = customerDetails?.let(::PhoneNumberInformationUIModel),
                        email = activeContactPersonDetails.customerEmail,
                        energyEnabled = contactPersonDetails.hasEnergyCustomerProducts,
                        allInOneEnabled = contactPersonDetails.hasAllInOneCustomerProducts,
                        mobileEnabled = contactPersonDetails.hasMobileCustomerProducts,
                    )
                }
                .collectLatest { contactPersonUIModel ->
                    mutableStatus.value = UiState.Content
                    // Status is set to Content before the new details are published.
                    mutableContactDetails.value = contactPersonUIModel
                }
        }

        return mutableContactDetails.asStateFlow()
    }

    /**
     * On success the screen goes through Loading then Content on sideEffects. If the update
     * throws, the error is logged, Error is posted, and the tracking and the Content post are
     * skipped.
     */
    fun onSaveNameClicked(text: String) {
        viewModelScope.launchSafe(
            onError = { error ->
                Logger.error(error, "Failed to update field")
                sideEffectChannel.post(UiState.Error)
                mutableContactDetails.value = mutableContactDetails.value?.copy()
            },
        ) {
            // The field is locked and the button hidden before the update call, so the name cannot
            // be edited again while the save is running.
            mutableContactDetails.value = mutableContactDetails.value?.let { details ->
                details.copy(
                    name = details.name.copy(
                        isEditable = false,
                    ),
                )
            }
            mutableSaveButtonState.value = SaveButtonState.HIDDEN
            sideEffectChannel.post(UiState.Loading)
            // The text is sent exactly as given.
            nameUpdater.source.updateName(text)
            analytics.store.track("Change_Name", null, null)
            sideEffectChannel.post(UiState.Content)
        }
    }

    /**
     * The screen is tracked once, when this ViewModel is created.
     */
    init {
        analytics.trackScreen()
    }

    /** The details the screen shows: [contactPersonDetails]. */
    val contactDetails: StateFlow<ContactPersonDetailsUIModel?> get() = contactPersonDetails

    fun onCloseClicked() = mutableEvents.post(CloseEventAction())

    /**
     * The save button follows the edited name: clickable only for a name that is not blank and
     * differs from the saved one, so nothing else is sent.
     */
    fun onCustomerNameChanged(name: String) {
        // If the saved name is "Anna", typing " Anna " trims to "Anna" and gives DISABLED, while
        // "Anne" gives ENABLED. Before any details load, savedName is null, so any non-blank name
        // enables the button.
        val savedName = mutableContactDetails.value?.name?.value
        mutableSaveButtonState.value =
            if (name.isNotBlank() && name.trim() != savedName) SaveButtonState.ENABLED else SaveButtonState.DISABLED
    }

    /** Edit makes the name editable with the save button shown; cancel locks it and hides the button. */
    fun onEditCustomerNameClicked() {
        val details = mutableContactDetails.value ?: return
        if (details.name.isEditable) {
            // Cancelling reuses the same lock as ResetSaveStateMutation and leaves the saved value
            // as it was.
            mutableContactDetails.value = ResetSaveStateMutation()(details)
            mutableSaveButtonState.value = SaveButtonState.HIDDEN
        } else {
            mutableContactDetails.value = details.copy(name = details.name.copy(isEditable = true))
            // The button stays disabled until onCustomerNameChanged sees a different, non-blank
            // name.
            mutableSaveButtonState.value = SaveButtonState.DISABLED
        }
    }

    fun onReportMoveClicked() = mutableEvents.post(RefreshEventAction())

    /**
     * Each product handler asks the view to show one ProductType.
     */
    fun onEnergyClicked() = mutableEvents.post { it.showProduct(ProductType.Energy) }

    fun onAllInOneClicked() = mutableEvents.post { it.showProduct(ProductType.AllInOne) }

    fun onMobileClicked() = mutableEvents.post { it.showProduct(ProductType.Mobile) }
}
