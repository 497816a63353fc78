/*
 * Callable that builds a new pc_2 around a new ResultLoader for the stored source and name on each
 * call; it returns the wrapper without invoking the loader here.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.pc_2;

import java.util.concurrent.Callable;

public final class LazyResultCallable implements Callable {

	public final com.google.android.gms.measurement.internal.d_2 source;

	public final String name;

	public LazyResultCallable(com.google.android.gms.measurement.internal.d_2 source, String name) {
		this.source = source;
		this.name = name;
	}

	@Override
	public final Object call() {
		return new pc_2(new ResultLoader(this.source, this.name));
	}
}
