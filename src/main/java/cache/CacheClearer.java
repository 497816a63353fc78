/*
 * Implements Clearable by forwarding clear to the ClearableRegistry given at construction, so code
 * holding only a Clearable can clear that registry.
 */
package cache;

import clearable.Clearable;

import clearable.ClearableRegistry;

public final class CacheClearer implements Clearable {

    public final ClearableRegistry cache;

    public CacheClearer(ClearableRegistry cache) {
        super();
        this.cache = cache;


    }

    @Override
    public final void clear() {
        this.cache.clear();
    }
}
