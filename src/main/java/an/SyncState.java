/*
 * Persists the last cross-sell sync time in private shared preferences and mirrors it in a state
 * flow. Observers get the stored time at once and then each later update.
 */
package an;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.joda.time.DateTime;

/**
 * When the cross-sell offers were last marked as synced, kept on the device. Until a time has
 * been stored the flow emits null, which tells the dashboard the offer clock has not started.
 */
public final class SyncState {
    private static final String PREFERENCES_NAME = "cross_sell";
    private static final String KEY_LAST_SYNC_TIME = "last_sync_time";

    private final SharedPreferences preferences;
    private final MutableStateFlow<DateTime> lastSyncTime;

    public SyncState(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The key is checked with contains because getLong needs a default. Without the check, an
        // unset key would read as the epoch instead of null.
        DateTime stored = preferences.contains(KEY_LAST_SYNC_TIME)
                ? new DateTime(preferences.getLong(KEY_LAST_SYNC_TIME, 0L))
                : null;
        lastSyncTime = StateFlowKt.MutableStateFlow(stored);
    }

    public void setLastSyncTime(DateTime time) {
        // apply writes to disk asynchronously, while the flow is updated at once, so observers
        // don't wait for the write.
        preferences.edit().putLong(KEY_LAST_SYNC_TIME, time.getMillis()).apply();
        lastSyncTime.setValue(time);
    }

    public Flow<DateTime> observeLastSyncTime() {
        return lastSyncTime;
    }
}
