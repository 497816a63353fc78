// Stand-in for the Lorrovia SDK's form field presenter base (not served by any registry): holds a
// field's model and the listener its answers go to; each field's presenter stores a new answer in
// the model and reports it in f.
package com.lorrovia.sdk.ubform.sdk.field.presenter.common

import ch.a_2

abstract class FieldPresenter<M, V>(
    @JvmField val fieldModel: M,
    @JvmField val b: a_2
) {
    /** The user gave [newValue] as the field's answer. */
    abstract fun f(newValue: V)
}
