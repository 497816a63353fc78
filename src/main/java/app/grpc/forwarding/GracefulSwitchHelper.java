/*
 * Helper given to one child balancer of a GracefulSwitchLoadBalancer, routing that child's state
 * updates. A pending child only has its state and picker recorded until it reports READY. The
 * current child's updates reach the parent's helper while it is READY or no real switch is
 * pending. Otherwise the parent swaps to the pending child.
 */
package app.grpc.forwarding;

import androidx.compose.foundation.lazy.layout.StateChecks;

import io.grpc.ConnectivityState;

import rpc.LoadBalancer;

public final class GracefulSwitchHelper extends ForwardingHelper
{
    /**
     * The child balancer this helper serves; compared by identity with the parent's pendingLb and
     * currentLb to decide which branch applies.
     */
    public LoadBalancer pendingLoadBalancer;
    public final GracefulSwitchLoadBalancer parent;

    public GracefulSwitchHelper(final GracefulSwitchLoadBalancer parent) {
        this.parent = parent;
    }

    @Override
    public void updateBalancingState(final ConnectivityState connectivityState, final LoadBalancer.SubchannelPicker picker) {
        // A pending child is only expected while the current one stays READY; checkState is given
        // the message and parent.currentLbIsReady.
        if (this.pendingLoadBalancer == this.parent.pendingLb) {
            StateChecks.checkState("there's pending lb while current lb has been out of READY", this.parent.currentLbIsReady);
            this.parent.pendingState = connectivityState;
            this.parent.pendingPicker = picker;
            // A pending child that is still connecting is held back; only its READY update falls
            // through to the swap.
            if (connectivityState != ConnectivityState.READY) {
                return;
            }
        }
        else {
            // Updates from a child that is neither pending nor current, such as one already
            // replaced, are dropped.
            if (this.pendingLoadBalancer != this.parent.currentLb) {
                return;
            }
            this.parent.currentLbIsReady = (connectivityState == ConnectivityState.READY);
            // Example: the current child reports CONNECTING while a non-default balancer is
            // pending, so currentLbIsReady becomes false, neither condition holds, and control
            // reaches the swap.
            if (this.parent.currentLbIsReady || this.parent.pendingLb == this.parent.defaultBalancer) {
                this.parent.helper.updateBalancingState(connectivityState, picker);
                return;
            }
        }
        // Switch over to the pending balancer.
        this.parent.swap();
    }

    /**
     * Calls forwarded by ForwardingHelper go to the parent's own helper, so children share its
     * logger, executors and synchronization context.
     */
    @Override
    public LoadBalancer.Helper getDelegate() {
        return this.parent.helper;
    }
}
