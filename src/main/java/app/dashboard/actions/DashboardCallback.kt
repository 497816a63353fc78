/*
 * Bundles four dashboard actions behind one zero-argument function object, chosen by kind. Kind
 * and payload are fixed at construction. invoke casts payload to the type its kind expects, so a
 * mismatched pair fails with a ClassCastException. resolveSerializer builds kind 0, with its
 * type-argument list as the payload.
 */
package app.dashboard.actions

import agreement.AllocationBottomSheetState
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.g0_2
import nl.fennotec.app.dashboard.allinone.internet.InternetDetailsActivity
import nl.fennotec.app.dashboard.allinone.internet.InternetDetailsArgs
import nl.fennotec.app.dashboard.discount.CombinedDiscountActivity
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel

class DashboardCallback(val kind: Int, val payload: Any) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            // Only the first list element is used, so an empty list throws
            // IndexOutOfBoundsException.
            0 -> ((payload as List<*>)[0] as vi.o_2).f()
            1 -> {
                val extras = (payload as InternetDetailsActivity).intent.extras
                p9.a_2.p(
                    arrayOf<Any?>(
                        if (extras != null) {
                            // From API 33 the card is read through InternetDetailsArgs. Older
                            // releases read the Serializable under uiModelArgKey, where the safe
                            // cast turns a wrong type into null. Either null then throws
                            // IllegalArgumentException.
                            if (Build.VERSION.SDK_INT >= 33) {
                                InternetDetailsArgs.readInternetCard(extras)
                            } else {
                                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                                extras.getSerializable("uiModelArgKey")
                                    as? AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard
                            }
                                ?: throw IllegalArgumentException("Required value was null.")
                        } else {
                            // With no extras at all, the one-element array holds null instead of
                            // throwing.
                            null
                        },
                    ),
                )
            }
            2 -> CombinedDiscountActivity.createController(payload as CombinedDiscountActivity)
            else -> {
                // Any kind other than 0, 1 or 2 lands here. z0 runs first, then g0_2.e gets an
                // empty Bundle, the sheet and the onAgreeClicked key, and the branch returns Unit.
                val sheet = payload as AllocationBottomSheetState
                sheet.z0()
                g0_2.e(Bundle(0), sheet, "onAgreeClicked")
                Unit
            }
        }
}
