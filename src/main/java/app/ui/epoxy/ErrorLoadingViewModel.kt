/*
 * Binds an ErrorLoadingView as a list model that carries a UiState, a wrap-height flag and an
 * optional retry callback. The state setter records its assignment in bit 0 of assignedFields, and
 * c throws if that bit is unset, so state must be assigned before c runs. f pushes only changed
 * properties when the previous model is of this type and otherwise applies all of them, as g does.
 * t clears both click handlers. equals, hashCode and f look only at whether the retry callback is
 * null, so swapping one non-null lambda for another never counts as a change.
 */
package app.ui.epoxy

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.state.UiState
import com.airbnb.epoxy.p_2
import com.airbnb.epoxy.u_2
import com.airbnb.epoxy.y_2
import nl.fennotec.app.generic.widget.ErrorLoadingView
import java.util.BitSet

class ErrorLoadingViewModel :
    u_2(), y_2<ErrorLoadingView> {
    /**
     * Only bit 0 is set in this class, by the state setter.
     */
    val assignedFields: BitSet = BitSet(4)
    var state: UiState? = null
        set(value) {
            assignedFields.set(0)
            field = value
        }
    var wrapHeight: Boolean = false
    var retryClick: (() -> Unit)? = null

    override fun a(`object`: Any, index: Int) {
        u(index, "The model was changed between being added to the controller and being bound.")
    }

    override fun b(position: Int, `object`: Any) {
        u(position, "The model was changed during the bind call.")
    }

    override fun c(controller: p_2) {
        controller.addInternal(this)
        d(controller)
        // The check runs after addInternal and d, so the model is already added to the controller
        // when the missing-state exception is thrown.
        if (!assignedFields.get(0)) {
            throw IllegalStateException("A value is required for setState")
        }
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) {
            return true
        }
        if (o !is ErrorLoadingViewModel) {
            return false
        }
        if (!super.equals(o)) {
            return false
        }
        val that = o
        // State is compared by identity, not equals: two distinct but equal UiState objects make
        // the models unequal, while null matches only null.
        if (if (this.state != null) {
                this.state !== that.state
            } else {
                that.state != null
            }
        ) {
            return false
        }
        if (this.wrapHeight != that.wrapHeight) {
            return false
        }
        return (this.retryClick == null) == (that.retryClick == null)
    }

    override fun f(previousModel: u_2, `object`: Any) {
        val view = `object` as ErrorLoadingView
        // A previous model of another type gives no baseline, so every property is applied,
        // including a null close click.
        if (previousModel !is ErrorLoadingViewModel) {
            view.setWrapHeight(this.wrapHeight)
            view.setOnCloseClick(null)
            view.setOnRetryClick(this.retryClick)
            view.setState(this.state)
        } else {
            val that = previousModel
            if (this.wrapHeight != that.wrapHeight) {
                view.setWrapHeight(this.wrapHeight)
            }
            if ((this.retryClick == null) != (that.retryClick == null)) {
                view.setOnRetryClick(this.retryClick)
            }
            // Same identity rule as equals: a new but equal UiState instance is still re-set on
            // the view.
            if (if (this.state != null) {
                    this.state !== that.state
                } else {
                    that.state != null
                }
            ) {
                view.setState(this.state)
            }
        }
    }

    override fun g(`object`: Any) {
        val view = `object` as ErrorLoadingView
        view.setWrapHeight(this.wrapHeight)
        view.setOnCloseClick(null)
        view.setOnRetryClick(this.retryClick)
        view.setState(this.state)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // four slots that are never set contribute 0
        result = 31 * result
        result = 31 * result
        result = 31 * result
        result = 31 * result
        // Mirrors equals: state contributes its hashCode, while wrapHeight and retryClick presence
        // each contribute 1 or 0.
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (if (wrapHeight) 1 else 0)
        // the close click is never set and contributes 0
        result = 31 * result
        result = 31 * result + (if (retryClick != null) 1 else 0)
        return result
    }

    override fun i(parent: RecyclerView): View {
        val v = ErrorLoadingView(parent.context)
        // The view is built in code and fills the parent in both directions, which is why j throws
        // instead of returning a layout resource.
        v.layoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        return v
    }

    override fun j(): Int {
        throw UnsupportedOperationException(
            "Layout resources are unsupported for views created programmatically."
        )
    }

    override fun k(totalSpanCount: Int): Int {
        // Always spans the full grid width: for 3 total spans it returns 3.
        val spanSize = totalSpanCount
        return spanSize
    }

    override fun l(): Int {
        return 0
    }

    override fun m(id: Long): u_2 {
        super.m(id)
        return this
    }

    override fun t(`object`: Any) {
        val view = `object` as ErrorLoadingView
        // Both handlers get null; state and wrapHeight stay as last bound.
        view.setOnCloseClick(null)
        view.setOnRetryClick(null)
    }

    /**
     * retryClick is left out of the text.
     */
    override fun toString(): String {
        return ("ErrorLoadingViewModel_{"
            + "state_UIState=" + state
            + ", wrapHeight_Boolean=" + wrapHeight
            + "}" + super.toString())
    }
}
