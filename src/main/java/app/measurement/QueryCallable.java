/*
 * Callable with the same steps as BatchQueryCallable: it calls d0() on the owner's origin object,
 * checks its store c with h.y, then returns the store's query result for name, key and origin.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {

    public final String name;
    public final String key;
    public final String origin;
    public final QueryOwner owner;

    public QueryCallable(QueryOwner owner, String name, String key, String origin) {
        this.name = name;
        this.key = key;
        this.origin = origin;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        this.owner.origin.d0();
        DataStore store = this.owner.origin.c;
        com.google.android.gms.measurement.internal.h.y(store);
        return store.query(this.name, this.key, this.origin);
    }

}
