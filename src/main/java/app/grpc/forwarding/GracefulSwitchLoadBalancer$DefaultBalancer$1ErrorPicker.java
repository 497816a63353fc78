/*
 * Subchannel picker that fails every pick with one fixed Status.
 */
package app.grpc.forwarding;

import com.google.common.base.MoreObjects;

import io.grpc.Status;

import rpc.LoadBalancer;

public final class GracefulSwitchLoadBalancer$DefaultBalancer$1ErrorPicker extends LoadBalancer.SubchannelPicker
{
    public final Status status;

    public GracefulSwitchLoadBalancer$DefaultBalancer$1ErrorPicker(final Status status) {
        this.status = status;
    }

    /**
     * The pick arguments are ignored; every call returns an error result built from the same
     * stored status.
     */
    @Override
    public LoadBalancer.PickResult pickSubchannel(final LoadBalancer.PickSubchannelArgs args) {
        return LoadBalancer.PickResult.withError(this.status);
    }

    @Override
    public String toString() {
        // Uses the class's simple-name string rather than the instance, so the label does not
        // depend on the object's identity.
        final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(GracefulSwitchLoadBalancer$DefaultBalancer$1ErrorPicker.class.getSimpleName());
        helper.add("error", this.status);
        return helper.toString();
    }
}
