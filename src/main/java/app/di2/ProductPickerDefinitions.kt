/*
 * Builds a ProductObserver for index 0, or, for any other index, a ProductPickerViewModel whose
 * ProductType comes from the definition parameters rather than from the scope. A missing parameter
 * is turned into a DefinitionParameterException before the view model is built.
 */
package app.di2

import nl.fennotec.app.domain.contactperson.ContactPersonRepository
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductObserver
import nl.fennotec.app.domain.product.ProductRemover
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.picker.ProductPickerViewModel
import nl.fennotec.app.presentation.picker.ProductTextFormatter
import catalog.ProductRepository
import hx.a_2
import org.koin.core.error.DefinitionParameterException
import org.koin.core.scope.Scope

internal class ProductPickerDefinitions(index: Int) : (Scope, a_2) -> Any {
    @JvmField val idx: Int = index

    override fun invoke(
        scope: Scope,
        params: a_2,
    ): Any {
        return when (idx) {
            0 ->
                ProductObserver(
                    scope.get<ProductRepository>(),
                    scope.get<ContactPersonRepository>(),
                )
            else ->
                AppModule2.appModule
                    .run {
                        // The value arrives as Any? from params keyed by the ProductType class, so
                        // it is checked for null before the cast below.
                        val type: Any? = params.c(ProductType::class)
                        // the picker cannot be built without a ProductType parameter
                        if (type == null) {
                            // The message is built by l_2.a from the ProductType class, the
                            // opening text and a closing quote character.
                            val message =
                                androidx.compose.animation.l_2.a(
                                    ProductType::class.java,
                                    StringBuilder("No value found for type '"),
                                    '\'',
                                )
                            throw DefinitionParameterException(message)
                        }
                        // type is non-null here; the cast to ProductType throws ClassCastException
                        // if the value has another type.
                        ProductPickerViewModel(
                            type as ProductType,
                            scope.get<ProductTextFormatter>(),
                            scope.get<ProductRemover>(),
                            scope.get<ObserveProducts>(),
                        )
                    }
        }
    }
}
