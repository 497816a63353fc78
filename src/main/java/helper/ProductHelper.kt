package helper

import nl.fennotec.app.domain.product.ProductType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** The Koin parameters of a product's screens. */
object ProductHelper {
    /** The parameters of a view model built for one product type (the dashboard header's). */
    @JvmStatic
    fun forProduct(productType: ProductType): ParametersHolder = parametersOf(productType)

    /** Koin's definition parameters of the values a screen hands its view model. */
    fun parametersOf(values: Array<Any?>): ParametersHolder = parameters.ProductHelper.parametersOf(values)
}
