/*
 * Makes a GracefulSwitchLoadBalancer forward balancer calls by casting this. Each method picks its
 * target afresh from the balancer's pendingLb, currentLb and defaultBalancer fields, so a swap of
 * those fields redirects later calls.
 */
package app.grpc.forwarding;

import com.google.common.base.MoreObjects;

import io.grpc.Status;

import rpc.LoadBalancer;

// Forwards to the pending balancer, or to the current one while the pending one is the default.
public abstract class ForwardingLoadBalancer extends LoadBalancer
{
    @Override
    public final boolean canHandleEmptyAddressList() {
        // The cast means any subclass other than GracefulSwitchLoadBalancer throws
        // ClassCastException here and in the other methods.
        final GracefulSwitchLoadBalancer balancer = (GracefulSwitchLoadBalancer)this;
        final LoadBalancer pending = balancer.pendingLb;
        // Example: when pendingLb is the same object as defaultBalancer, no real switch is pending
        // and currentLb answers; when pendingLb is a new balancer, that new balancer answers, even
        // before it is READY.
        return (pending == balancer.defaultBalancer ? balancer.currentLb : pending).canHandleEmptyAddressList();
    }

    @Override
    public final void handleNameResolutionError(final Status status) {
        final GracefulSwitchLoadBalancer balancer = (GracefulSwitchLoadBalancer)this;
        final LoadBalancer pending = balancer.pendingLb;
        (pending == balancer.defaultBalancer ? balancer.currentLb : pending).handleNameResolutionError(status);
    }

    @Override
    public final void handleResolvedAddresses(final LoadBalancer.ResolvedAddresses resolvedAddresses) {
        final GracefulSwitchLoadBalancer balancer = (GracefulSwitchLoadBalancer)this;
        final LoadBalancer pending = balancer.pendingLb;
        (pending == balancer.defaultBalancer ? balancer.currentLb : pending).handleResolvedAddresses(resolvedAddresses);
    }

    /**
     * Reports the same balancer that the forwarding methods would call at this moment, so the
     * output changes after a swap.
     */
    @Override
    public final String toString() {
        final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        final GracefulSwitchLoadBalancer balancer = (GracefulSwitchLoadBalancer)this;
        final LoadBalancer pending = balancer.pendingLb;
        helper.add("delegate", pending == balancer.defaultBalancer ? balancer.currentLb : pending);
        return helper.toString();
    }
}
