/*
 * Holds the configuration one app instance starts with: its application context, a timestamp, and
 * values copied from an optional b2_2 parameter object. All the work happens in the constructor.
 * Afterwards every field except the context and the timestamp stays public and mutable.
 */
package app.measurement;

import android.content.Context;

import com.google.android.gms.internal.measurement.b2_2;

import common.Checks;

public final class AppConfig {
    /**
     * Stays true when no parameters are given; otherwise initParams.c overwrites it.
     */
    public boolean enabled = true;
    public final Context appContext;
    public long firstOpenTime;
    public String name;
    public String source;
    public final Long timestamp;
    public String version;
    public Boolean dataCollectionDefault;
    public String appInstanceId;
    public b2_2 settings;

    public AppConfig(Context context, b2_2 initParams, Long timestamp) {
        super();
        Checks.checkNotNull(context);
        // The application context is kept rather than the context passed in. Both are checked for
        // null, so a context whose getApplicationContext returns null fails here.
        Context applicationContext = context.getApplicationContext();
        Checks.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.timestamp = timestamp;
        if (initParams != null) {
            this.settings = initParams;
            this.name = initParams.f;
            this.version = initParams.e;
            this.source = initParams.d;
            this.enabled = initParams.c;
            this.firstOpenTime = initParams.b;
            this.appInstanceId = initParams.M;
            // dataCollectionDefault has three states: null when initParams or its L is null,
            // otherwise the stored flag, with true used when the key is missing.
            if (initParams.L != null) {
                this.dataCollectionDefault = initParams.L.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
