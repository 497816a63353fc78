// Stand-in for the Lorrovia SDK's passive feedback form: a plain form (a rating and a comment
// field with a send button) in the dialog fragment d1 that the app shows. Sending hands the
// answers to the SDK (Lorrovia.submittedForms), reports the form closing and dismisses it.
package com.lorrovia.sdk.ubform.sdk.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import com.lorrovia.sdk.ubform.Lorrovia

class PassiveFormFragment : DialogFragment() {
    /** The dialog fragment the app shows the form in: this fragment. */
    val d1: DialogFragment get() = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val rating = RatingBar(context).apply { numStars = 5; stepSize = 1f; tag = "rating" }
        val comment = EditText(context).apply {
            hint = "Feedback"
            tag = "comment"
            setText(requireArguments().getString(KEY_COMMENT))
        }
        val send = Button(context).apply {
            text = "Verstuur"
            tag = "send"
            setOnClickListener {
                Lorrovia.submit(
                    mapOf(
                        "formId" to requireArguments().getString(KEY_FORM_ID).orEmpty(),
                        "rating" to rating.rating.toInt().toString(),
                        "comment" to comment.text.toString(),
                    )
                )
                dismiss()
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(rating)
            addView(comment)
            addView(send)
        }
    }

    companion object {
        private const val KEY_FORM_ID = "formId"
        private const val KEY_COMMENT = "comment"

        fun newInstance(formId: String, prefill: Map<String, String>) = PassiveFormFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_FORM_ID, formId)
                putString(KEY_COMMENT, prefill["comment"])
            }
        }
    }
}
