/*
 * Immutable record of per-app measurement settings that is passed between processes as a Parcel.
 * Instances come from one of two constructors: one stores every argument as given, and a checked
 * one requires a non-empty package name, turns an empty instance id into null, and fixes the
 * deprecated timestamp at 0 and the OS version at null. writeToParcel writes each field under a
 * fixed numeric tag through k_2 helpers, and CREATOR is the factory the receiving side uses to
 * rebuild an instance.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.compose.foundation.lazy.layout.k_2;

import common.Preconditions;
import safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class AppMetadata extends AbstractSafeParcelable {

    /**
     * Stores every argument as given with no checks, including legacyTimestamp and osVersion,
     * which the checked constructor below does not accept; the argument order also differs
     * (installTimestamp is tenth here but fourth there), so a call cannot be moved from one
     * constructor to the other without reordering its arguments.
     */
    public AppMetadata(
        String packageName,
        String appInstanceId,
        String gmpAppId,
        String appId,
        long trackingStart,
        long sessionStart,
        String appVersion,
        boolean measurementEnabled,
        boolean analyticsEnabled,
        long installTimestamp,
        String defaultLanguage,
        long legacyTimestamp,
        long trialStart,
        int sampleRate,
        boolean adsEnabled,
        boolean debugEnabled,
        String consentState,
        Boolean personalizedAds,
        long retentionPeriod,
        ArrayList userIds,
        String osVersion,
        String deviceModel,
        String packageNameLen,
        String buildVersion,
        boolean sessionTimeout,
        long uploadBatch,
        int uploadBudget,
        String lastUpload,
        int bundleSequence,
        long appReportCalibration,
        String thisReportCalibration,
        String thisReportLen
        ) {
        this.packageName = packageName;
        this.appInstanceId = appInstanceId;
        this.gmpAppId = gmpAppId;
        this.installTimestamp = installTimestamp;
        this.appId = appId;
        this.trackingStart = trackingStart;
        this.sessionStart = sessionStart;
        this.appVersion = appVersion;
        this.measurementEnabled = measurementEnabled;
        this.analyticsEnabled = analyticsEnabled;
        this.defaultLanguage = defaultLanguage;
        this.legacyTimestamp = legacyTimestamp;
        this.trialStart = trialStart;
        this.sampleRate = sampleRate;
        this.adsEnabled = adsEnabled;
        this.debugEnabled = debugEnabled;
        this.consentState = consentState;
        this.personalizedAds = personalizedAds;
        this.retentionPeriod = retentionPeriod;
        this.userIds = userIds;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        this.packageNameLen = packageNameLen;
        this.buildVersion = buildVersion;
        this.sessionTimeout = sessionTimeout;
        this.uploadBatch = uploadBatch;
        this.uploadBudget = uploadBudget;
        this.lastUpload = lastUpload;
        this.bundleSequence = bundleSequence;
        this.appReportCalibration = appReportCalibration;
        this.thisReportCalibration = thisReportCalibration;
        this.thisReportLen = thisReportLen;
    }

    /**
     * Android finds the Parcelable factory by this exact field name, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<AppMetadata> CREATOR = new AppMetadataCreator();
    public final String packageName;
    public final String appInstanceId;
    public final String gmpAppId;
    public final long installTimestamp;
    public final String appId;
    public final long trackingStart;
    public final long sessionStart;
    public final String appVersion;
    public final boolean measurementEnabled;
    public final boolean analyticsEnabled;
    public final String defaultLanguage;
    /**
     * Still written to the parcel under tag 13; instances built through the checked constructor
     * always carry 0 here.
     */
    @Deprecated
    public final long legacyTimestamp;
    public final long trialStart;
    public final int sampleRate;
    public final boolean adsEnabled;
    public final boolean debugEnabled;
    public final String consentState;
    /**
     * Boxed so it can be null, meaning unset; writeToParcel then leaves tag 21 out entirely
     * instead of writing false.
     */
    public final Boolean personalizedAds;
    public final long retentionPeriod;
    /**
     * May be null, in which case tag 23 is left out of the parcel; a non-null list is written as a
     * string list.
     */
    public final List<String> userIds;
    public final String osVersion;
    public final String deviceModel;
    public final String packageNameLen;
    public final String buildVersion;
    public final boolean sessionTimeout;
    public final long uploadBatch;
    public final int uploadBudget;
    public final String lastUpload;
    public final int bundleSequence;
    public final long appReportCalibration;
    public final String thisReportCalibration;
    public final String thisReportLen;

    /**
     * Checked constructor: the package name must be non-empty, and legacyTimestamp and osVersion
     * are not parameters here.
     */
    public AppMetadata(
        String packageName,
        String appInstanceId,
        String gmpAppId,
        long installTimestamp,
        String appId,
        long trackingStart,
        long sessionStart,
        String appVersion,
        boolean measurementEnabled,
        boolean analyticsEnabled,
        String defaultLanguage,
        long trialStart,
        int sampleRate,
        boolean adsEnabled,
        boolean debugEnabled,
        String consentState,
        Boolean personalizedAds,
        long retentionPeriod,
        List userIds,
        String deviceModel,
        String packageNameLen,
        String buildVersion,
        boolean sessionTimeout,
        long uploadBatch,
        int uploadBudget,
        String lastUpload,
        int bundleSequence,
        long appReportCalibration,
        String thisReportCalibration,
        String thisReportLen
    ) {
        // Runs before any field is assigned, so if the check throws, no field has been set.
        Preconditions.checkNotEmpty(packageName);
        this.packageName = packageName;
        // Both null and "" become null, so readers need only a null check; for example "" is
        // stored as null, while "abc" is kept.
        this.appInstanceId = TextUtils.isEmpty(appInstanceId) ? null : appInstanceId;
        this.gmpAppId = gmpAppId;
        this.installTimestamp = installTimestamp;
        this.appId = appId;
        this.trackingStart = trackingStart;
        this.sessionStart = sessionStart;
        this.appVersion = appVersion;
        this.measurementEnabled = measurementEnabled;
        this.analyticsEnabled = analyticsEnabled;
        this.defaultLanguage = defaultLanguage;
        // Always 0 for objects built here, just as osVersion below is always null.
        this.legacyTimestamp = 0L;
        this.trialStart = trialStart;
        this.sampleRate = sampleRate;
        this.adsEnabled = adsEnabled;
        this.debugEnabled = debugEnabled;
        this.consentState = consentState;
        this.personalizedAds = personalizedAds;
        this.retentionPeriod = retentionPeriod;
        this.userIds = userIds;
        this.osVersion = null;
        this.deviceModel = deviceModel;
        this.packageNameLen = packageNameLen;
        this.buildVersion = buildVersion;
        this.sessionTimeout = sessionTimeout;
        this.uploadBatch = uploadBatch;
        this.uploadBudget = uploadBudget;
        this.lastUpload = lastUpload;
        this.bundleSequence = bundleSequence;
        this.appReportCalibration = appReportCalibration;
        this.thisReportCalibration = thisReportCalibration;
        this.thisReportLen = thisReportLen;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value returned here is passed to the k_2.o call at the end, so every field write has
        // to stay between these two calls.
        int v = k_2.n(out, 20293);
        k_2.k(out, 2, this.packageName);
        k_2.k(out, 3, this.appInstanceId);
        k_2.k(out, 4, this.gmpAppId);
        k_2.k(out, 5, this.appId);
        k_2.i(out, 6, this.trackingStart);
        k_2.i(out, 7, this.sessionStart);
        k_2.k(out, 8, this.appVersion);
        k_2.e(out, 9, this.measurementEnabled);
        k_2.e(out, 10, this.analyticsEnabled);
        // Written under tag 11 even though the field is declared fourth; tags follow the parcel
        // layout, not the declaration order.
        k_2.i(out, 11, this.installTimestamp);
        k_2.k(out, 12, this.defaultLanguage);
        k_2.i(out, 13, this.legacyTimestamp);
        k_2.i(out, 14, this.trialStart);
        k_2.h(out, 15, this.sampleRate);
        k_2.e(out, 16, this.adsEnabled);
        // Tag 17 is not written; the numbers jump from 16 to 18, and later 20 and 33 are skipped
        // too.
        k_2.e(out, 18, this.debugEnabled);
        k_2.k(out, 19, this.consentState);
        // Read once into a local so the null check and the unboxing below use the same reference.
        Boolean b = this.personalizedAds;
        if(b != null) {
            // Header for field 21 with a 4-byte payload
            out.writeInt(262165);
            // true is written as 1 and false as 0.
            out.writeInt(b.booleanValue() ? 1 : 0);
        }
        k_2.i(out, 22, this.retentionPeriod);
        List<String> list = this.userIds;
        if(list != null) {
            // Same pattern as the outer call: the returned value goes to k_2.o right after the
            // list is written, so the list bytes sit between the two calls.
            int v1 = k_2.n(out, 23);
            out.writeStringList(list);
            k_2.o(out, v1);
        }
        k_2.k(out, 24, this.osVersion);
        k_2.k(out, 25, this.deviceModel);
        k_2.k(out, 26, this.packageNameLen);
        k_2.k(out, 27, this.buildVersion);
        k_2.e(out, 28, this.sessionTimeout);
        k_2.i(out, 29, this.uploadBatch);
        k_2.h(out, 30, this.uploadBudget);
        k_2.k(out, 31, this.lastUpload);
        k_2.h(out, 32, this.bundleSequence);
        k_2.i(out, 34, this.appReportCalibration);
        k_2.k(out, 35, this.thisReportCalibration);
        k_2.k(out, 36, this.thisReportLen);
        k_2.o(out, v);
    }
}
