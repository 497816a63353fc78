/*
 * Holds one mutable state flow per key so values can be read, written and observed. getFlow and
 * setValue each create the flow for an unseen key, and later calls reuse it. Collectors obtained
 * earlier therefore keep receiving updates, while getValue only reads and returns null for an
 * unseen key.
 */
package nl.fennotec.app.domain.generic;

import androidx.compose.runtime.r1_2;

import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

// Keeps one state flow per key, created on first access.
public final class KeyedStateFlowMap<K, V> {

    public final LinkedHashMap stateMap = new LinkedHashMap();

    public final StateFlow<V> getFlow(K key) {
        LinkedHashMap linkedHashMap = this.stateMap;
        MutableStateFlow existing = (MutableStateFlow)linkedHashMap.get(key);
        if (existing != null) {
            return r1_2.c(existing);
        }
        // A flow created here starts at null. For example, a first getFlow("b") yields null until
        // setValue("b", 1) updates it to 1.
        MutableStateFlow<V> stateFlowImpl = StateFlowKt.MutableStateFlow(null);
        linkedHashMap.put(key, stateFlowImpl);
        return stateFlowImpl;
    }

    public final V getValue(K key) {
        MutableStateFlow existing = (MutableStateFlow)this.stateMap.get(key);
        if (existing == null) {
            return null;
        }
        return (V) existing.getValue();
    }

    public final void setValue(K key, V value) {
        LinkedHashMap linkedHashMap = this.stateMap;
        MutableStateFlow existing = (MutableStateFlow)linkedHashMap.get(key);
        if (existing != null) {
            existing.setValue(value);
        } else {
            // An unseen key gets a flow that starts with this value, so a later getFlow returns
            // that flow with the value already set.
            linkedHashMap.put(key, StateFlowKt.MutableStateFlow(value));
        }
    }

    /**
     * Empties every value; the flows stay in place for their collectors, which see null.
     */
    public final void clear() {
        for (Object flow : this.stateMap.values()) {
            ((MutableStateFlow) flow).setValue(null);
        }
    }
}
