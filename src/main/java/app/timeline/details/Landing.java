/*
 * Serializable singleton marker type. Every Landing equals every other, hashes to one constant and
 * prints as its name. Its serializer is built lazily on first request and shared through a static
 * field.
 */
package app.timeline.details;

import kotlin.LazyThreadSafetyMode;

import lazy.LazyValue;

import nl.fennotec.app.dashboard.energy.SerializerInitializer;

import serialization.KSerializer;
import serialization.Serializable;

@Serializable
public final class Landing {
    public static final Landing INSTANCE = new Landing();
    /**
     * PUBLICATION mode lets concurrent first calls each run the initializer, but only one result
     * is stored and returned afterwards.
     */
    public static final LazyValue<KSerializer<Object>> serializerLazy = kotlin.a_2.a(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(1));
    public Landing() {}

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Landing)) {
            return false;
        }
        Landing other = (Landing) o;
        return true;
    }

    public final int hashCode() {
        return -1775189052;
    }

    /**
     * Casts the shared, lazily built serializer to the Landing type; the first call triggers its
     * creation.
     */
    public final KSerializer<Landing> serializer() {
        return (KSerializer<Landing>) (KSerializer) serializerLazy.getValue();
    }

    public final String toString() {
        return "Landing";
    }
}
