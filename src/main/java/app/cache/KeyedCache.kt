package app.cache

/** The in-memory keyed cache of the energy repositories: the app's [store.KeyedCache]. */
typealias KeyedCache<K, V> = store.KeyedCache<K, V>
