package nl.fennotec.app.domain.generic;

import androidx.compose.runtime.r1_2;

import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.b_2;
import kotlinx.coroutines.flow.c0_2;
import kotlinx.coroutines.flow.r_2;

// Keeps one state flow per key, created on first access.
public final class KeyedStateFlowMap<K, V> {

    /**
     * Insertion-ordered map from key to its mutable state flow.
     */
    public final LinkedHashMap stateMap = new LinkedHashMap();

    /**
     * Creates and stores a flow with a null value on first request, so later setValue calls reach
     * existing collectors.
     */
    public final b_2<V> getFlow(K key) {
        LinkedHashMap linkedHashMap = this.stateMap;
        r_2 existing = (r_2)linkedHashMap.get(key);
        if (existing != null) {
            // Known keys get a read-only view, so callers cannot write through it.
            return r1_2.c(existing);
        }
        StateFlowImpl stateFlowImpl = c0_2.c(null);
        linkedHashMap.put(key, stateFlowImpl);
        // The new flow itself is returned here, not a read-only view.
        return stateFlowImpl;
    }

    /**
     * Returns null for unknown keys without creating an entry.
     */
    public final V getValue(K key) {
        r_2 existing = (r_2)this.stateMap.get(key);
        if (existing == null) {
            return null;
        }
        return (V) existing.getValue();
    }

    /**
     * Updates the existing flow so collectors see the change; otherwise stores a new flow seeded
     * with the value.
     */
    public final void setValue(K key, V value) {
        LinkedHashMap linkedHashMap = this.stateMap;
        r_2 existing = (r_2)linkedHashMap.get(key);
        if (existing != null) {
            existing.d(value);
        } else {
            linkedHashMap.put(key, c0_2.c(value));
        }
    }
}
