/*
 * Binds an energy renewal offer card: an EnergyRenewalOfferUIModel supplies the title, installment
 * text, savings, cashback and a most-chosen line, and three optional lambdas are fired by clicks
 * on the cashback label, the more-info text and the CTA button. Setters record a dirty bit and
 * request a rebind, and executeBindings takes and clears the bits under the object's lock and
 * refills the offer views only when the offer changed or everything was invalidated. The click
 * listeners are attached once, and each click reads the lambda field at that moment, so swapping a
 * lambda needs no view update.
 */
package nl.fennotec.app.databinding

import android.graphics.Typeface
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.compose.foundation.a0_2
import androidx.compose.runtime.n2_2
import androidx.databinding.ViewDataBinding
import callback.OnClickListener
import com.jalsanix.utility.utils.android.extensions.c_2
import nl.fennotec.app.R
import nl.fennotec.app.domain.renewal.model.EnergyRenewalOffer
import nl.fennotec.app.generic.widget.SquaredFrameLayout
import nl.fennotec.app.presentation.generic.model.DecimalDashedAmountUIModel
import nl.fennotec.app.presentation.renewal.energy.model.EnergyRenewalOfferUIModel

class ViewEnergyRenewalOfferBindingImpl private constructor(
    bindingComponent: d2.d_2?,
    view: View,
    bindings: Array<Any?>,
) : ViewEnergyRenewalOfferBinding(view, bindingComponent), OnClickListener.Listener {

    /**
     * mapBindings fills 10 slots with no includes and no id-only views; slot 0 is the root and
     * slots 1 to 9 are the text views and button read in init.
     */
    constructor(bindingComponent: d2.d_2?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, null))

    /**
     * Bits: 1 offer, 2 onAboutRequested, 4 onDetailRequested, 8 onAboutYouRequested, 16 full
     * invalidate; the -1 start lasts only until invalidateAll in init sets 16.
     */
    private var mDirtyFlags = -1L

    private val title: TextView
    private val provider: TextView
    private val savings: TextView
    private val savingLabel: TextView
    private val cashback: TextView
    private val cashbackLabelView: TextView
    private val moreInfoText: TextView
    private val ctabtn: Button
    private val line: TextView
    private val aboutYouCTAListener: OnClickListener
    private val moreInfoAction: OnClickListener
    private val offerInfoDetail: OnClickListener

    init {
        (bindings[0] as SquaredFrameLayout).tag = null
        this.title = bindings[1] as TextView
        this.title.tag = null
        this.provider = bindings[2] as TextView
        this.provider.tag = null
        this.savings = bindings[3] as TextView
        this.savings.tag = null
        this.savingLabel = bindings[4] as TextView
        this.savingLabel.tag = null
        this.cashback = bindings[5] as TextView
        this.cashback.tag = null
        this.cashbackLabelView = bindings[6] as TextView
        this.cashbackLabelView.tag = null
        this.moreInfoText = bindings[7] as TextView
        this.moreInfoText.tag = null
        this.ctabtn = bindings[8] as Button
        this.ctabtn.tag = null
        this.line = bindings[9] as TextView
        this.line.tag = null
        view.setTag(R.id.dataBinding, this)
        // These numbers are the ids onClick receives to pick which lambda to call.
        aboutYouCTAListener = OnClickListener(this, 3)
        moreInfoAction = OnClickListener(this, 1)
        offerInfoDetail = OnClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Variable ids 7 to 10 map to the four setters, each notifying the same id; unknown ids return
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = when {
        7 == variableId -> {
            setOffer(variable as EnergyRenewalOfferUIModel?)
            true
        }
        9 == variableId -> {
            setOnDetailRequested(variable as (() -> Unit)?)
            true
        }
        8 == variableId -> {
            setOnAboutYouRequested(variable as (() -> Unit)?)
            true
        }
        10 == variableId -> {
            setOnAboutRequested(variable as (() -> Unit)?)
            true
        }
        else -> false
    }

    private fun setOffer(offer: EnergyRenewalOfferUIModel?) {
        this.offer = offer
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    private fun setOnDetailRequested(onDetailRequested: (() -> Unit)?) {
        this.onDetailRequested = onDetailRequested
        // The lambda bits 2, 4 and 8 fall outside both masks in executeBindings (0x11 and 0x10),
        // so a lambda change schedules a rebind that redraws nothing; onClick reads the field at
        // click time.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(9)
        requestRebind()
    }

    private fun setOnAboutYouRequested(onAboutYouRequested: (() -> Unit)?) {
        this.onAboutYouRequested = onAboutYouRequested
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(8)
        requestRebind()
    }

    private fun setOnAboutRequested(onAboutRequested: (() -> Unit)?) {
        this.onAboutRequested = onAboutRequested
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }

        // This layout has no included bindings, so only its own flags decide.
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only bit 16 is left, and both masks in executeBindings contain it, so the whole card
            // is refilled and the listeners attached again.
            mDirtyFlags = 16L
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any,
        fieldId: Int,
    ): Boolean = false

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
            dirtyFlags
        }

        // These defaults stand when the offer is null: no most-chosen line, no title, no
        // installment text, and the savings and cashback views take their no-amount branch.
        var showMostChosen = false
        var cashbackModel: DecimalDashedAmountUIModel? = null
        var contractDuration: EnergyRenewalOffer.ContractDuration? = null
        var savingsAmountModel: DecimalDashedAmountUIModel? = null
        val energyRenewalOfferUIModel = offer
        var installmentText: String? = null

        // 0x11 is bits 1 and 16. Example: setOffer alone leaves flags 1, and 1 and 0x11 is
        // nonzero, so the card is refilled.
        if (dirtyFlags and 0x11L != 0L) {
            if (energyRenewalOfferUIModel != null) {
                showMostChosen = energyRenewalOfferUIModel.showMostChosen
                cashbackModel = energyRenewalOfferUIModel.cashback

                contractDuration = energyRenewalOfferUIModel.contractDuration
                val installmentModel = energyRenewalOfferUIModel.monthlyInstallment
                savingsAmountModel = energyRenewalOfferUIModel.estimatedSavings

                // A null monthlyInstallment leaves the provider text null.
                installmentText = installmentModel?.text
            }
        }

        if (dirtyFlags and 0x11L != 0L) {
            // Only 1, 3 and 5-year durations have a title; any other or a null duration clears the
            // title. Example: YEAR_3 picks energy_renewal_offer_title_three_year.
            val titleRes = when (contractDuration) {
                EnergyRenewalOffer.ContractDuration.YEAR_1 -> R.string.energy_renewal_offer_title_one_year
                EnergyRenewalOffer.ContractDuration.YEAR_3 -> R.string.energy_renewal_offer_title_three_year
                EnergyRenewalOffer.ContractDuration.YEAR_5 -> R.string.energy_renewal_offer_title_five_year
                else -> null
            }
            title.text = if (titleRes != null) title.context.getString(titleRes) else null

            e2.a_2.a(provider, installmentText)

            val credit = savingsAmountModel
            // With an amount, its text goes into the estimated-savings string with bold and black
            // spans after c_2.c; without one the formatting is skipped and the view gets c_2.a
            // instead.
            if (credit != null) {
                c_2.c(savings)
                a0_2.q(
                    savings,
                    R.string.energy_renewal_offer_estimated_savings,
                    credit.text,
                    androidx.compose.runtime.snapshots.a_2.m(
                        StyleSpan(Typeface.BOLD),
                        ForegroundColorSpan(savings.context.getColor(R.color.black)),
                    ),
                )
            } else {
                c_2.a(savings)
            }
            // savingLabel is passed the same possibly null savings model as the branch above.
            n2_2.e(savingLabel, credit)

            val cashbackAmount = cashbackModel
            if (cashbackAmount != null) {
                c_2.c(cashback)
                // Cashback uses the same bold and black spans as savings plus a third, a
                // primary_yellow background span.
                a0_2.q(
                    cashback,
                    R.string.energy_renewal_offer_cashback,
                    cashbackAmount.text,
                    androidx.compose.runtime.snapshots.a_2.m(
                        StyleSpan(Typeface.BOLD),
                        ForegroundColorSpan(cashback.context.getColor(R.color.black)),
                        BackgroundColorSpan(cashback.context.getColor(R.color.primary_yellow)),
                    ),
                )
            } else {
                c_2.a(cashback)
            }

            // GONE rather than INVISIBLE, so the line takes no space unless the offer is marked
            // most chosen.
            line.visibility = if (showMostChosen) View.VISIBLE else View.GONE
        }
        // The listeners are fixed objects built in init, so they are set only on a full
        // invalidate.
        if (dirtyFlags and 0x10L != 0L) {
            cashbackLabelView.setOnClickListener(moreInfoAction)
            moreInfoText.setOnClickListener(offerInfoDetail)
            ctabtn.setOnClickListener(aboutYouCTAListener)
        }
    }

    override fun onClick(sourceView: Int) {
        // Dispatches on the id given in init; a null lambda makes the click do nothing, and ids
        // other than 1 to 3 are ignored.
        when (sourceView) {
            3 -> onDetailRequested?.invoke()
            2 -> onAboutYouRequested?.invoke()
            1 -> onAboutRequested?.invoke()
        }
    }

}
