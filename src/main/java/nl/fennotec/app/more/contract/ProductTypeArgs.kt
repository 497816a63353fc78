package nl.fennotec.app.more.contract

import nl.fennotec.app.domain.product.ProductType
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import overview.ProductTypeOverviewArgs

// Hands the selected product type to the contract list view model.
internal fun contractListParameters(productTypeArg: ProductType): ParametersDefinition =
    { parametersOf(ProductTypeOverviewArgs(productTypeArg)) }
