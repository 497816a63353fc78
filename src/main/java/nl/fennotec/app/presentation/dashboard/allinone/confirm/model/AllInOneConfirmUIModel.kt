package nl.fennotec.app.presentation.dashboard.allinone.confirm.model

import java.io.Serializable

/**
 * Implements java.io.Serializable so it can be passed in a Bundle, so every property must stay
 * serializable.
 */
data class AllInOneConfirmUIModel(
    val id: String,
    val isAppend: Boolean,
    val title: String,
    val subtitle: String,
    val costs: String?,
    val usps: List<String>,
    val showTerms: Boolean,
    val confirmButtonText: String,
    val packageName: String?,
) : Serializable {
    /** Whether the confirmation adds (rather than removes) something: [isAppend]. */
    val isAdding: Boolean get() = isAppend

    companion object {
        /** The model under the names the debug screen's sample uses (debug.ShowAllInOneDebugDialog). */
        operator fun invoke(id: String, confirm: Boolean, title: String, description: String, price: String?, images: List<String>, price_range: Boolean, promo_text: String, voip_promo_text: String?) =
            AllInOneConfirmUIModel(id, confirm, title, description, price, images, price_range, promo_text, voip_promo_text)
    }
}
