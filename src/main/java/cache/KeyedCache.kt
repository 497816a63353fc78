package cache

/** The in-memory keyed cache: the app's [store.KeyedCache]. */
typealias KeyedCache<K, V> = store.KeyedCache<K, V>
