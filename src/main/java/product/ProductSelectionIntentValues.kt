/*
 * When invoked, builds an enum serializer for ProductSelectionIntent from its qualified name and
 * all its constants.
 */
package product

import nl.fennotec.app.presentation.more.productionselection.model.ProductSelectionIntent
import serialization.EnumSerializer

/**
 * As a function type, an instance is simply called to get the serializer.
 */
class ProductSelectionIntentValues : () -> Any {

    /**
     * Creates the serializer for all [ProductSelectionIntent] values
     */
    override fun invoke(): Any {
        return EnumSerializer(
            "nl.fennotec.app.presentation.more.productionselection.model.ProductSelectionIntent",
            ProductSelectionIntent.values()
        )
    }
}
