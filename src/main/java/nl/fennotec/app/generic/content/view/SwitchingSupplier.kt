/*
 * Produces a value for owner, chosen by kind, and returns whatever that call returns; every kind
 * except 2 throws IllegalArgumentException.
 */
package nl.fennotec.app.generic.content.view

import nl.fennotec.app.presentation.more.reportmove.ReportMoveProductsViewModel

/**
 * Shared supplier whose kind picks what it does for [owner]; kind 2 starts the report-move view
 * model's product observation (its lazy start).
 */
class SwitchingSupplier(private val kind: Int, private val owner: Any) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // owner must be a ReportMoveProductsViewModel here, or the cast throws ClassCastException.
        2 -> (owner as ReportMoveProductsViewModel).fetchProducts()
        else -> throw IllegalArgumentException("No supplier of kind $kind")
    }
}
