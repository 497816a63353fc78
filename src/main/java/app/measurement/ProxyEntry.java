/*
 * BaseTask whose priority is read from its options through y() on every call, and which is always
 * enabled and never disabled.
 */
package app.measurement;

public final class ProxyEntry extends BaseTask {
    public final com.google.android.gms.internal.measurement.j3_2 options;

    public ProxyEntry(ProxyHost host, String name, int index, com.google.android.gms.internal.measurement.j3_2 options) {
        super(name, index);
        this.options = options;
    }

	@Override  // app.measurement.BaseTask
	public final int getPriority() {
		return this.options.y();
	}

    @Override  // app.measurement.BaseTask
    public final boolean isDisabled() {
        return false;
    }

    @Override  // app.measurement.BaseTask
    public final boolean isEnabled() {
        return true;
    }
}
