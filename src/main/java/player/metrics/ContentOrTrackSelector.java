/*
 * Serves two unrelated roles through one pair of untyped constructor values, whose expected types
 * depend on the method called. As a track selection factory it reads them as selection Parameters
 * and per-renderer adaptation support. It derives a pixel cap from the viewport and wraps every
 * track of a group in a VideoTrackCandidate. As a mapper it reads them as a config source and a
 * lifecycle event name. It then turns an in-app message into a Maybe that, for foreground events,
 * first passes stored-content checks. The listener callback only casts its argument.
 */
package player.metrics;

import android.graphics.Point;

import com.google.android.exoplayer2.Format;
import com.google.common.collect.ImmutableList;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

import io.reactivex.internal.operators.single.SingleResumeNext;

import java.util.List;

import functions.Mapper;
import helpers.Functions;
import inappmessaging.CachedContent;
import inappmessaging.CachedContentFilter;
import inappmessaging.CachedContentMapper;
import inappmessaging.ConfigSource;
import inappmessaging.ContentStore;
import inappmessaging.ResultLogger;
import reactive.Maybe;
import settings.ContentSettings;
import source.TrackGroup;
import trackselection.DefaultTrackSelector.Parameters;
import trackselection.DefaultTrackSelector.TrackInfo.TrackSelectionFactory;
import trackselection.DefaultTrackSelector.VideoTrackCandidate;
import util.ListenerSet;

public final class ContentOrTrackSelector implements ListenerSet.Event, TrackSelectionFactory, Mapper {

    /**
     * Untyped so one class can serve both roles. createTrackSelections casts it to Parameters and
     * apply casts it to ConfigSource, so the wrong kind throws ClassCastException.
     */
    public final Object selector;
    /**
     * An int[] indexed by renderer for createTrackSelections, or the lifecycle event String for
     * apply.
     */
    public final Object extra;

    public ContentOrTrackSelector(Object selector, Object extra) {
        this.selector = selector;
        this.extra = extra;
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override
    public List createTrackSelections(int rendererIndex, TrackGroup group, int[] trackSupport) {
        Parameters parameters = (Parameters) selector;
        int[] rendererFormatSupports = (int[]) extra;
        // The array is read by renderer index, so it must have an entry for rendererIndex.
        int rendererMixedMimeTypeAdaptationSupport = rendererFormatSupports[rendererIndex];
        int effectiveMaxVideoWidth = parameters.viewportWidth;
        int effectiveMaxVideoHeight = parameters.viewportHeight;
        // Integer.MAX_VALUE means no pixel cap. It stays that way when the viewport is unbounded
        // in either dimension or no format qualifies.
        int effectiveMaxVideoPixels = Integer.MAX_VALUE;
        if (effectiveMaxVideoWidth != Integer.MAX_VALUE && effectiveMaxVideoHeight != Integer.MAX_VALUE) {
            // Find the smallest pixel count among formats that fill at least 98% of the fitted viewport size.
            for (int videoFormatIndex = 0; videoFormatIndex < group.length; ++videoFormatIndex) {
                Format videoFormat = group.formats[videoFormatIndex];
                int maxUnconstrainedWidth = videoFormat.width;
                // Formats whose width or height is zero or negative (unknown) are skipped and
                // can't set the cap.
                if (maxUnconstrainedWidth > 0) {
                    int maxUnconstrainedHeight = videoFormat.height;
                    if (maxUnconstrainedHeight > 0) {
                        int viewportWidth;
                        int viewportHeight;
                        // Swaps the viewport axes when orientation may change and exactly one of
                        // video and viewport is wider than tall. For example, a 1920x1080 video
                        // with a 1080x1920 viewport is fitted into 1920x1080.
                        if (parameters.viewportOrientationMayChange && (maxUnconstrainedWidth > maxUnconstrainedHeight != effectiveMaxVideoWidth > effectiveMaxVideoHeight)) {
                            // Rotate the viewport when the video orientation differs.
                            viewportHeight = effectiveMaxVideoWidth;
                            viewportWidth = effectiveMaxVideoHeight;
                        } else {
                            viewportWidth = effectiveMaxVideoWidth;
                            viewportHeight = effectiveMaxVideoHeight;
                        }
                        // Cross-multiplying compares aspect ratios without division. When
                        // width*viewportHeight >= height*viewportWidth, the video is relatively
                        // wider, so it fills the viewport width and its height is scaled.
                        int scaledWidth = maxUnconstrainedWidth * viewportHeight;
                        int scaledHeight = maxUnconstrainedHeight * viewportWidth;
                        Point maxPlaybackSize;
                        if (scaledWidth >= scaledHeight) {
                            // Fits the video into the viewport keeping its aspect ratio, rounding
                            // the scaled side up. Example: a 1280x720 video in a 1920x1080
                            // viewport gives 1382400 for both products. The width branch then sets
                            // the height to (1382400+1279)/1280 = 1080, a fitted size of
                            // 1920x1080.
                            maxPlaybackSize = new Point(viewportWidth, (scaledHeight + maxUnconstrainedWidth - 1) / maxUnconstrainedWidth);
                        } else {
                            maxPlaybackSize = new Point((scaledWidth + maxUnconstrainedHeight - 1) / maxUnconstrainedHeight, viewportHeight);
                        }
                        int maxUnconstrainedPixels = videoFormat.width * maxUnconstrainedHeight;
                        // A format qualifies when both sides reach 98% of the fitted size,
                        // truncated to int, and the smallest qualifying pixel count becomes the
                        // cap. With a 1920x1080 fit the thresholds are 1881 and 1058. A 1920x1080
                        // format therefore qualifies with 2073600 pixels, while 1280x720 doesn't.
                        if (videoFormat.width >= (int)((float)maxPlaybackSize.x * 0.98f)
                                && maxUnconstrainedHeight >= (int)((float)maxPlaybackSize.y * 0.98f)
                                && maxUnconstrainedPixels < effectiveMaxVideoPixels) {
                            effectiveMaxVideoPixels = maxUnconstrainedPixels;
                        }
                    }
                }
            }
        } else {
            effectiveMaxVideoPixels = Integer.MAX_VALUE;
        }
        ImmutableList.Builder trackScores = ImmutableList.builder();
        for (int trackIndex = 0; trackIndex < group.length; ++trackIndex) {
            int pixelCount = group.formats[trackIndex].getPixelCount();
            // Every track gets a candidate; only the flag differs. With no cap all tracks count as
            // within constraints. Otherwise a track needs a known pixel count (not -1) that is no
            // larger than the cap, so smaller tracks also pass.
            boolean isWithinMaxConstraints = effectiveMaxVideoPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= effectiveMaxVideoPixels;
            // trackSupport is read by track index, so it needs an entry for every track in the
            // group.
            int format = trackSupport[trackIndex];
            trackScores.add(new VideoTrackCandidate(rendererIndex, group, trackIndex, parameters, format, rendererMixedMimeTypeAdaptationSupport, isWithinMaxConstraints));
        }
        return trackScores.build();
    }

    @Override
    public Object apply(Object content) {
        // In this role selector must be a ConfigSource and extra the lifecycle event name.
        ConfigSource configClient = (ConfigSource) selector;
        String eligibleLifecycleEvent = (String) extra;
        CampaignProto$ThickContent inAppMessagingContent = (CampaignProto$ThickContent) content;
        Maybe result;
        // The stored-content chain runs only for "ON_FOREGROUND" events with content whose L() is
        // false.
        if (!inAppMessagingContent.L() && eligibleLifecycleEvent.equals("ON_FOREGROUND")) {
            // Foreground events are checked against the stored content before the content is emitted.
            ContentStore contentStore = configClient.contentStore;
            // When no content is stored, the default CachedContent instance is used, so the mapper
            // and filter still receive a value.
            Maybe cachedContent = contentStore.load().switchIfEmpty(Maybe.just(CachedContent.getDefaultInstance()));
            ContentSettings settings;
            // The mapper and the filter share the same content store and the settings taken from
            // the config source.
            CachedContentMapper mapper = new CachedContentMapper(contentStore, settings = configClient.settings);
            io.reactivex.internal.operators.maybe.j_2 mapped =
                    new io.reactivex.internal.operators.maybe.j_2<>(cachedContent, mapper);
            CachedContentFilter filter = new CachedContentFilter(contentStore, settings);
            io.reactivex.internal.operators.maybe.c_2 filtered =
                    new io.reactivex.internal.operators.maybe.c_2<>(mapped, filter);
            io.reactivex.internal.operators.maybe.h emptyCheck = new io.reactivex.internal.operators.maybe.h<>(filtered);
            ResultLogger logger = new ResultLogger();
            io.reactivex.internal.operators.single.b_2 logged =
                    new io.reactivex.internal.operators.single.b_2<>(emptyCheck, logger);
            Boolean fallback = Boolean.FALSE;
            if (fallback == null) {
                throw new NullPointerException("item is null");
            }
            io.reactivex.internal.operators.single.c_2 fallbackSingle =
                    new io.reactivex.internal.operators.single.c_2<>(fallback);
            Functions.JustValue resume = new Functions.JustValue<>(fallbackSingle);
            // If the logged chain fails, the resume function switches to the Single of false, so
            // an error becomes a false result instead of propagating.
            SingleResumeNext next = new SingleResumeNext<>(logged, resume);
            androidx.compose.ui.semantics.q_2 predicate = new androidx.compose.ui.semantics.q_2();
            io.reactivex.internal.operators.maybe.d_2 passed =
                    new io.reactivex.internal.operators.maybe.d_2<>(next, predicate);
            com.google.android.exoplayer2.b0_2 toContent =
                    new com.google.android.exoplayer2.b0_2(2, inAppMessagingContent);
            result = new io.reactivex.internal.operators.maybe.j_2<>(passed, toContent);
        } else {
            // Other events, or content whose L() is true, skip the checks and emit the content
            // unchanged.
            result = Maybe.just(inAppMessagingContent);
        }
        return result;
    }
}
