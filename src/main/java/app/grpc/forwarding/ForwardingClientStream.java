/*
 * Forwards each stream-tracer callback to another ClientStreamTracer. The target is the delegate
 * field of WrappingLoadBalancer$TracingPicker$TracerFactory$DelegatingTracer, reached by casting
 * this. As a result, an instance of any other subclass fails with ClassCastException on its first
 * callback. All thirteen callbacks and toString are final, so a subclass cannot intercept a single
 * event; it can only change which delegate is stored. Events pass through unchanged and in the
 * order the stream raises them, and no state is kept here.
 */
package app.grpc.forwarding;

import com.google.common.base.MoreObjects;

import io.grpc.Metadata;

import rpc.Attributes;
import rpc.ClientStreamTracer;

public abstract class ForwardingClientStream extends ClientStreamTracer
{
    /**
     * The cast relies on every concrete instance being the DelegatingTracer subclass; the same
     * cast is repeated in each method below.
     */
    @Override
    public final void outboundMessage(final int seqNo) {
        ((WrappingLoadBalancer$TracingPicker$TracerFactory$DelegatingTracer)this).delegate.outboundMessage(seqNo);
    }

    @Override
    public final void inboundMessageRead(final long n, final int n2) {
        ((WrappingLoadBalancer$TracingPicker$TracerFactory$DelegatingTracer)this).delegate.inboundMessageRead(n, n2);
    }

    @Override
    public final void outboundWireSize(final long n) {
        ((WrappingLoadBalancer$TracingPicker$TracerFactory$DelegatingTracer)this).delegate.outboundWireSize(n);
    }

    @Override
    public final void outboundUncompressedSize(final long n) {
        ((WrappingLoadBalancer$TracingPicker$TracerFactory$DelegatingTracer)this).delegate.outboundUncompressedSize(n);
    }

    @Override
    public final void inboundMessage(final int i) {
        ((WrappingLoadBalancer$TracingPicker$TracerFactory$DelegatingTracer)this).delegate.inboundMessage(i);
    }

    /**
     * Both long values and the int are passed on in the same order, with no conversion.
     */
    @Override
    public final void outboundMessageSent(final long n, final long n2, final int n3) {
        ((WrappingLoadBalancer$TracingPicker$TracerFactory$DelegatingTracer)this).delegate.outboundMessageSent(n, n2, n3);
    }

    @Override
    public final void inboundWireSize(final long n) {
        ((WrappingLoadBalancer$TracingPicker$TracerFactory$DelegatingTracer)this).delegate.inboundWireSize(n);
    }

    @Override
    public final void inboundUncompressedSize(final long n) {
        ((WrappingLoadBalancer$TracingPicker$TracerFactory$DelegatingTracer)this).delegate.inboundUncompressedSize(n);
    }

    @Override
    public final void outboundHeaders() {
        ((WrappingLoadBalancer$TracingPicker$TracerFactory$DelegatingTracer)this).delegate.outboundHeaders();
    }

    @Override
    public final void inboundHeaders() {
        ((WrappingLoadBalancer$TracingPicker$TracerFactory$DelegatingTracer)this).delegate.inboundHeaders();
    }

    @Override
    public final void inboundTrailers(final Metadata metadata) {
        ((WrappingLoadBalancer$TracingPicker$TracerFactory$DelegatingTracer)this).delegate.inboundTrailers(metadata);
    }

    @Override
    public final void createPendingStream() {
        ((WrappingLoadBalancer$TracingPicker$TracerFactory$DelegatingTracer)this).delegate.createPendingStream();
    }

    /**
     * The stream's Attributes and Metadata objects are passed straight through, so any change the
     * delegate makes to them is seen by the caller.
     */
    @Override
    public final void streamCreated(final Attributes attributes, final Metadata metadata) {
        ((WrappingLoadBalancer$TracingPicker$TracerFactory$DelegatingTracer)this).delegate.streamCreated(attributes, metadata);
    }

    @Override
    public final String toString() {
        // Labels the output with this object's class and shows the delegate, which makes nested
        // tracers readable when they are printed.
        final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("delegate", ((WrappingLoadBalancer$TracingPicker$TracerFactory$DelegatingTracer)this).delegate);
        return helper.toString();
    }
}
