/*
 * Parcelable record of a user property whose setting depends on a trigger event, together with the
 * events to log when it is triggered, times out or expires. Instances are built field by field,
 * copied from another instance, or written to a Parcel for transfer, and CREATOR is the creator
 * used on the reading side.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.foundation.lazy.layout.k_2;

import common.Checks;
import parcel.ParcelableBase;

public final class ConditionalProperty
        extends ParcelableBase {
    public static final Parcelable.Creator<ConditionalProperty> CREATOR = new PlaceButtonLayoutLambda();
    /**
     * The trigger event, trigger timeout and expired event are final; the other fields can be
     * changed after construction.
     */
    public final EventParams triggerEvent;
    public final long triggerTimeout;
    public final EventParams expiredEvent;
    public String name;
    public String origin;
    public UserAttribute value;
    public long creationTimestamp;
    public boolean active;
    public String triggerName;
    public long timeToLive;
    public EventParams timedOutEvent;

    public ConditionalProperty(String name,
                        String origin,
                        UserAttribute value,
                        long creationTimestamp,
                        boolean active,
                        String triggerName,
                        EventParams triggerEvent,
                        long timeToLive,
                        EventParams timedOutEvent,
                        long triggerTimeout,
                        EventParams expiredEvent) {
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerName = triggerName;
        this.triggerEvent = triggerEvent;
        this.timeToLive = timeToLive;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.expiredEvent = expiredEvent;
    }

    /**
     * Copies references, not contents: the copy shares the same UserAttribute and EventParams
     * objects, so changing one of those objects affects both. A null source fails the check before
     * any field is read.
     */
    public ConditionalProperty(ConditionalProperty conditionalProperty) {
        Checks.checkNotNull(conditionalProperty);
        this.name = conditionalProperty.name;
        this.origin = conditionalProperty.origin;
        this.value = conditionalProperty.value;
        this.creationTimestamp = conditionalProperty.creationTimestamp;
        this.active = conditionalProperty.active;
        this.triggerName = conditionalProperty.triggerName;
        this.triggerEvent = conditionalProperty.triggerEvent;
        this.timeToLive = conditionalProperty.timeToLive;
        this.timedOutEvent = conditionalProperty.timedOutEvent;
        this.triggerTimeout = conditionalProperty.triggerTimeout;
        this.expiredEvent = conditionalProperty.expiredEvent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is passed to the closing call at the end, so these two calls
        // must stay paired around all the field writes.
        int headerPosition = k_2.n(parcel, 20293);
        // Each field is written under its own number, 2 through 12. Anything reading these parcels
        // depends on those numbers and on each field's type, so renumbering a field or changing
        // its type here alters the parcel layout.
        k_2.k(parcel, 2, this.name);
        k_2.k(parcel, 3, this.origin);
        // The nested parcelables receive the same flags as the outer write.
        k_2.j(parcel, 4, this.value, flags);
        k_2.i(parcel, 5, this.creationTimestamp);
        k_2.e(parcel, 6, this.active);
        k_2.k(parcel, 7, this.triggerName);
        k_2.j(parcel, 8, this.triggerEvent, flags);
        k_2.i(parcel, 9, this.timeToLive);
        k_2.j(parcel, 10, this.timedOutEvent, flags);
        k_2.i(parcel, 11, this.triggerTimeout);
        k_2.j(parcel, 12, this.expiredEvent, flags);
        k_2.o(parcel, headerPosition);
    }
}
