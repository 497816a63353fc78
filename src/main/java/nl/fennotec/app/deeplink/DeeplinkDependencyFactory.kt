/*
 * Supplies Koin parameters lazily: each invoke reads the activity's current intent and picks what
 * to pass according to kind.
 */
package nl.fennotec.app.deeplink

import android.app.Activity
import nl.fennotec.app.more.iban.IbanProductTypeReader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * The Koin parameters of a screen's view model, read from the intent that started [activity]:
 * kind 1 is the IBAN edit screen (the product type it was started for), any other kind hands on
 * the intent's extras.
 */
class DeeplinkDependencyFactory(private val activity: Activity, private val kind: Int) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = when (kind) {
        // Kind 1 reads the product type from the intent; every other kind, such as 0 or 2, passes
        // the whole extras bundle.
        1 -> parametersOf(IbanProductTypeReader.readEditIbanProductType(activity.intent))
        else -> parametersOf(activity.intent.extras)
    }
}
