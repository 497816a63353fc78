// Stand-in for the Lorrovia SDK's form types.
package com.lorrovia.sdk.ubform.sdk.form

enum class FormType { PASSIVE_FEEDBACK, CAMPAIGN }

/** A form that closes, with its type (Lorrovia.sharedFlowClosingForm). */
class ClosingForm(val formType: FormType)
