/*
 * Dispatches one argument by the index fixed at construction. Index 0 sends an InvoiceUIModel to
 * l0_2.e, and any other index sends a DefinitionContext to ModuleFactories.create.
 */
package nl.fennotec.app.more.invoice

import androidx.collection.l0_2
import definitions.DefinitionContext
import modules.ModuleFactories
import nl.fennotec.app.presentation.more.invoice.model.InvoiceUIModel

class MappingFunction(val index: Int) : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?> {
    /**
     * An argument of the wrong type for its index throws ClassCastException.
     */
    override fun invoke(p1: kotlin.Any?): kotlin.Any? = when (index) {
        0 -> l0_2.e(p1 as InvoiceUIModel)
        else -> ModuleFactories.create(p1 as DefinitionContext)
    }
}
