/*
 * Callable that calls d0() on the owner's origin object, reads that object's store field c, passes
 * it to h.y, and returns whatever the store's query gives for the name, key and origin strings.
 * Note that owner.origin is a field of the owner, not this callable's origin string.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class BatchQueryCallable implements Callable {
    public final String name;
    public final String origin;
    public final String key;
    public final QueryOwner owner;

    public BatchQueryCallable(QueryOwner owner, String name, String key, String origin) {
        this.name = name;
        this.key = key;
        this.origin = origin;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        this.owner.origin.d0();

        final DataStore store = this.owner.origin.c;
        com.google.android.gms.measurement.internal.h.y(store);

        // Arguments are passed as name, key, origin, the same order the constructor takes them.
        return store.query(this.name, this.key, this.origin);
    }
}
