/*
 * Abstract Subchannel that forwards its address, logger, internal-subchannel, connection and
 * shutdown calls to the delegate of a WrappingLoadBalancer.WrappedSubchannel, reached by casting
 * this.
 */
package app.grpc.forwarding;

import io.grpc.ChannelLogger;

import java.util.List;

import rpc.EquivalentAddressGroup;
import rpc.LoadBalancer;

public abstract class ForwardingSubchannelPicker extends LoadBalancer.Subchannel
{
    @Override
    public final List<EquivalentAddressGroup> getAllAddresses() {
        // Every method here casts this, so an instance of another subclass throws
        // ClassCastException; the returned address list is the delegate's own.
        return ((WrappingLoadBalancer.WrappedSubchannel)this).delegate.getAllAddresses();
    }

    @Override
    public final ChannelLogger getChannelLogger() {
        return ((WrappingLoadBalancer.WrappedSubchannel)this).delegate.getChannelLogger();
    }

    @Override
    public final Object getInternalSubchannel() {
        return ((WrappingLoadBalancer.WrappedSubchannel)this).delegate.getInternalSubchannel();
    }

    @Override
    public final void requestConnection() {
        ((WrappingLoadBalancer.WrappedSubchannel)this).delegate.requestConnection();
    }

    @Override
    public final void shutdown() {
        ((WrappingLoadBalancer.WrappedSubchannel)this).delegate.shutdown();
    }
}
