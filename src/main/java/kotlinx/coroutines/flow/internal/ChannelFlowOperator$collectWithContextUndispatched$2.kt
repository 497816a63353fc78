package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

/**
 * Block run when collecting in a new context without dispatching; it hands the collector
 * back to the owning operator.
 */
internal class `ChannelFlowOperator$collectWithContextUndispatched$2`(
    private val owner: ChannelFlowOperator<Any?, Any?>
) {
    /**
     * Passes the collector straight to the owner's k; this block adds no buffering or context
     * switch of its own.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        owner.k(collector)
    }
}
