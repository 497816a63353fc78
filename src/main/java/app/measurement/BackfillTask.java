/*
 * Saves or clears an app's default event parameters. When the backfill flag is on, it also copies
 * those parameters onto events already stored for a freshly opened app. The task holds the
 * service, the app id and the parameter bundle. Both feature flags are read from the host config
 * at run time, and each database access goes through the host's EventDatabase.
 */
package app.measurement;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

import com.google.android.gms.measurement.internal.h;

public final class BackfillTask
        implements Runnable {
    public final String appId;
    public final Bundle params;
    public final EventService service;

    public BackfillTask(EventService eventService, Bundle bundle, String appId) {
        this.service = eventService;
        this.params = bundle;
        this.appId = appId;
    }

    @Override
    public final void run() {
        h host = this.service.host;
        MeasurementConfig config = host.R();
        boolean clearWhenEmpty = config.isEnabled(null, FeatureFlags.DELETE_EMPTY_DEFAULT_EVENT_PARAMS);
        boolean backfillEnabled = host.R()
                .isEnabled(null, FeatureFlags.DEFAULT_PARAMS_BACKFILL);
        Bundle bundle = this.params;
        // An empty bundle deletes the stored defaults only when both flags are on. With either
        // flag off, the empty bundle is saved like any other.
        if (bundle.isEmpty() && clearWhenEmpty && backfillEnabled) {
            EventDatabase eventDatabase = host.c;
            h.y(eventDatabase);
            eventDatabase.deleteDefaultEventParams(this.appId);
        } else {
            EventDatabase eventDatabase = host.c;
            h.y(eventDatabase);
            eventDatabase.saveDefaultEventParams(this.appId, bundle);
            if (backfillEnabled) {
                EventDatabase database = host.c;
                h.y(database);
                boolean shouldBackfill;
                boolean recentFirstOpen = false;
                boolean hasOtherEvents = false;
                Cursor cursor = null;
                try {
                    // Backfill applies only when a '_f' row exists for the app; with none,
                    // shouldBackfill is false.
                    cursor = database.getDatabase()
                            .rawQuery("select timestamp from raw_events where app_id=? and name = '_f' limit 1;",
                                    new String[]{this.appId});
                    if (cursor.moveToFirst()) {
                        long firstOpenTimestamp = cursor.getLong(0);
                        // the stored '_f' event is less than 15 seconds old
                        recentFirstOpen = System.currentTimeMillis() < firstOpenTimestamp + 15000L;
                        // The LIKE pattern escapes the underscore, so the query counts events
                        // whose names do not start with '_', and any such event blocks backfill.
                        // Example: a '_f' row stored at 1000 ms and read at 10000 ms gives
                        // recentFirstOpen true, and with no such other events backfill runs.
                        hasOtherEvents = database.queryForLong(
                                "select count(*) from raw_events where app_id=? and name not like '!_%' escape '!' limit 1;",
                                new String[]{this.appId}, 0L) > 0L;
                        shouldBackfill = recentFirstOpen && !hasOtherEvents;
                    } else {
                        shouldBackfill = false;
                    }
                } catch (SQLiteException sqLiteException) {
                    database.getLog().error.logValue("Error checking backfill conditions", sqLiteException);
                    // On a database error the decision uses whatever was computed before the
                    // failure. If the first query fails, both flags are still false and nothing is
                    // backfilled. If only the count fails after a recent '_f' was seen, backfill
                    // still proceeds.
                    shouldBackfill = recentFirstOpen && !hasOtherEvents;
                } finally {
                    // The cursor is closed on every path, the error path included.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                if (shouldBackfill) {
                    EventDatabase targetDatabase = host.c;
                    h.y(targetDatabase);
                    targetDatabase.backfillDefaultEventParams(this.appId, bundle);
                }
            }
        }
    }
}
