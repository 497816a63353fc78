/*
 * Base LoadBalancer.Helper that passes subchannel creation, logging, scheduling, synchronization
 * and name-resolution refresh on to the helper returned by getDelegate. getDelegate is called
 * again on every call, so a subclass may return a different helper over time.
 */
package app.grpc.forwarding;

import com.google.common.base.MoreObjects;

import io.grpc.ChannelLogger;

import java.util.concurrent.ScheduledExecutorService;

import rpc.LoadBalancer;
import rpc.SynchronizationContext;

public abstract class ForwardingHelper extends LoadBalancer.Helper
{
    /**
     * Unlike the other forwarded methods this one is not final, so a subclass may replace
     * subchannel creation, for example to wrap the result.
     */
    @Override
    public LoadBalancer.Subchannel createSubchannel(final LoadBalancer.CreateSubchannelArgs args) {
        return this.getDelegate().createSubchannel(args);
    }

    @Override
    public final ChannelLogger getChannelLogger() {
        return this.getDelegate().getChannelLogger();
    }

    @Override
    public final ScheduledExecutorService getScheduledExecutorService() {
        return this.getDelegate().getScheduledExecutorService();
    }

    @Override
    public final SynchronizationContext getSynchronizationContext() {
        return this.getDelegate().getSynchronizationContext();
    }

    @Override
    public final void refreshNameResolution() {
        this.getDelegate().refreshNameResolution();
    }

    /**
     * Subclasses name the helper that receives every forwarded call; it is also what toString
     * reports.
     */
    public abstract LoadBalancer.Helper getDelegate();

    @Override
    public final String toString() {
        final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("delegate", this.getDelegate());
        return helper.toString();
    }
}
