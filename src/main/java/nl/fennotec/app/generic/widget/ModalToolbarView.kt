/*
 * A toolbar row with a title, a back button and a close button. The modal flag decides which of
 * the two buttons shows. The title and modal flag come from XML attributes at construction, and
 * both buttons get their listeners once, in init.
 */
package nl.fennotec.app.generic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.jalsanix.utility.utils.android.extensions.gone
import com.jalsanix.utility.utils.android.extensions.visible
import listeners.ViewClickListener
import nl.fennotec.app.AttributeIds
import nl.fennotec.app.R
import nl.fennotec.app.databinding.ViewModalToolbarBinding
import app.ui.epoxy.ModalToolbarClickListener

class ModalToolbarView
    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
    ) : LinearLayout(context, attributeSet, DEFAULT_STYLE_ATTR) {
        private val binding = ViewModalToolbarBinding.inflate(LayoutInflater.from(context), this)
        // Assigning this only stores the callback. No listener is replaced, because the buttons'
        // listeners are set only in init.
        var onCloseClick: (() -> Unit)? = null

        /** Sets [onCloseClick]: the call form the renewal tariffs screen uses. */
        @JvmName("setOnCloseClickAction")
        fun setOnCloseClick(action: () -> Unit) {
            onCloseClick = action
        }
        var text: CharSequence
            get() = binding.title.text
            set(value) {
                binding.title.text = value
            }

        fun setText(
            @StringRes stringResource: Int,
        ) {
            text = context.getString(stringResource)
        }

        // True shows only the close button and false shows only the back button. Both buttons are
        // set each time, so repeated calls give the same result.
        fun setModal(modal: Boolean) {
            if (modal) {
                binding.backButton.gone()
                binding.closeButton.visible()
            } else {
                binding.backButton.visible()
                binding.closeButton.gone()
            }
        }

        init {
            setBackgroundResource(R.color.primary_green)
            // Positions 0 and 1 index into AttributeIds.styleableIds: 0 is the title, applied only
            // when present, and 1 is the modal flag, false by default.
            val typedArray = context.obtainStyledAttributes(attributeSet, AttributeIds.styleableIds)
            typedArray.getString(0)?.let { text = it }

            setModal(typedArray.getBoolean(1, false))
            // Recycled after both reads. The TypedArray must not be used after this point.
            typedArray.recycle()

            // Passing null still makes the toolbar clickable, so touches on it are consumed
            // instead of reaching views below it.
            setOnClickListener(null)
            binding.backButton.setOnClickListener(ViewClickListener(1, this))
            binding.closeButton.setOnClickListener(ModalToolbarClickListener(this))
        }

        companion object {
            const val DEFAULT_STYLE_ATTR = 0
        }
    }
