/*
 * Plays the bundled splash video in a StyledPlayerView and calls onFinished when the splash should
 * end. The constructor builds an ExoPlayerImpl and sets the raw video as its media by doing the
 * player's media-setting steps by hand: it clears the old playlist, wraps each source in a holder,
 * builds a playlist timeline, masks the playback state and posts the new list to the internal
 * player. start() must be called afterwards to attach the view, prepare, play and register this
 * listener. From then on, onPlaybackStateChanged either schedules onFinished or seeks, depending
 * on the state.
 */
package nl.fennotec.app.splash;

import android.net.Uri;

import app.main.ComposeActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaSourceList;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlaylistTimeline;
import com.google.android.exoplayer2.source.MaskingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.SystemHandlerWrapper;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import nl.fennotec.app.R;

import kotlin.jvm.functions.Function0;

public final class SplashVideoPlayer implements Player.Listener {
    /**
     * Runs on the view's message queue 1400 ms after playback turns ready early in the video.
     */
    public final Function0<Unit> onFinished;
    public final ExoPlayerImpl player;
    public final StyledPlayerView playerView;

    public SplashVideoPlayer(ComposeActivity composeActivity, StyledPlayerView styledPlayerView, Function0 function0) {
        this.playerView = styledPlayerView;
        this.onFinished = function0;
        // Builds the player and sets the splash video as its only media item.
        ExoPlayer.Builder builder = new ExoPlayer.Builder(composeActivity);
        // A builder may build only one player: the flag is checked and then set before the player
        // is made, so a second build from the same builder fails checkState with
        // IllegalStateException.
        Assertions.checkState(!builder.buildCalled);
        builder.buildCalled = true;
        ExoPlayerImpl exoPlayer = new ExoPlayerImpl(builder);
        // A raw-resource URI, so the media source reads the video from the app package.
        Uri buildRawResourceUri = RawResourceDataSource.buildRawResourceUri(R.raw.video_splash);
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.uri = buildRawResourceUri;
        // A one-element immutable list, so the loop below makes exactly one MediaSource.
        List mediaItems = ImmutableList.of(mediaItemBuilder.build());
        // Checks that the caller is on the player's application thread before its source factory
        // and playlist state are touched.
        exoPlayer.verifyApplicationThread();
        ArrayList mediaSources = new ArrayList<>();
        for (int i = 0; i < mediaItems.size(); i++) {
            MediaItem mediaItem = (MediaItem) mediaItems.get(i);
            mediaSources.add(exoPlayer.mediaSourceFactory.createMediaSource(mediaItem));
        }
        exoPlayer.verifyApplicationThread();
        exoPlayer.getCurrentWindowIndexInternal(exoPlayer.playbackInfo);
        exoPlayer.getCurrentPosition();
        // Counts one more pending operation, to be acknowledged by the internal player after it
        // handles the message posted below.
        exoPlayer.pendingOperationAcks++;
        ArrayList snapshots = exoPlayer.mediaSourceHolderSnapshots;
        // Removes any earlier snapshots from the end down, then drops as many entries from the
        // shuffle order so its length keeps matching the playlist; an empty list skips both steps.
        if (!snapshots.isEmpty()) {
            int size = snapshots.size();
            for (int i = size - 1; i >= 0; i--) {
                snapshots.remove(i);
            }
            exoPlayer.shuffleOrder = exoPlayer.shuffleOrder.cloneAndRemove(size);
        }
        ArrayList holders = new ArrayList<>();
        for (int i = 0; i < mediaSources.size(); i++) {
            MediaSource mediaSource = (MediaSource) mediaSources.get(i);
            boolean useLazyPreparation = exoPlayer.useLazyPreparation;
            MediaSourceList.MediaSourceHolder holder = new MediaSourceList.MediaSourceHolder(mediaSource, useLazyPreparation);
            holders.add(holder);
            Object uid = holder.uid;
            MaskingMediaSource.MaskingTimeline maskingTimeline = holder.mediaSource.timeline;
            // Index i + 0 places each snapshot at position i of the just-emptied list, so
            // snapshots follow media-source order.
            snapshots.add(i + 0, new ExoPlayerImpl.MediaSourceHolderSnapshot(maskingTimeline, uid));
        }
        // Adds one shuffle entry per holder, here one, keeping the shuffle order as long as the
        // snapshot list.
        exoPlayer.shuffleOrder = exoPlayer.shuffleOrder.cloneAndInsert(holders.size());
        PlaylistTimeline timeline = new PlaylistTimeline(snapshots, exoPlayer.shuffleOrder);
        boolean isEmpty = timeline.isEmpty();
        int windowCount = timeline.windowCount;
        // Guards the start window against the timeline; with the one splash item, windowCount is 1
        // and the check passes.
        if (!isEmpty && -1 >= windowCount) {
            throw new IllegalSeekPositionException(timeline);
        }
        // With one window this is index 0; an empty timeline would give -1, which the state choice
        // below treats as having no window.
        int firstWindowIndex = timeline.getFirstWindowIndex(exoPlayer.shuffleModeEnabled);
        // -9223372036854775807L is C.TIME_UNSET, which asks for the window's default start
        // position rather than a fixed time.
        PlaybackInfo playbackInfo = exoPlayer.maskTimelineAndPosition(exoPlayer.playbackInfo, timeline, exoPlayer.maskWindowPositionMsOrGetPeriodPositionUs(timeline, firstWindowIndex, -9223372036854775807L));
        // Player states run idle 1, buffering 2, ready 3, ended 4. Unless the state is idle or
        // there is no first window, the masked state becomes buffering when a window exists at
        // that index and ended otherwise; the one splash item at index 0 gives buffering.
        int playbackState = playbackInfo.playbackState;
        if (firstWindowIndex != -1 && playbackState != 1) {
            if (!timeline.isEmpty() && firstWindowIndex < windowCount) {
                playbackState = 2;
            } else {
                playbackState = 4;
            }
        }
        PlaybackInfo maskedPlaybackInfo = playbackInfo.copyWithPlaybackState(playbackState);
        // msToUs keeps TIME_UNSET unchanged, so the internal player also starts at the default
        // position.
        long startPositionUs = Util.msToUs(-9223372036854775807L);
        ShuffleOrder shuffleOrder = exoPlayer.shuffleOrder;
        ExoPlayerImplInternal internalPlayer = exoPlayer.internalPlayer;
        // The message carries the holders, shuffle order, start window and start position to the
        // internal player's handler, which does the actual loading off this thread.
        ExoPlayerImplInternal.MediaSourceListUpdateMessage message = new ExoPlayerImplInternal.MediaSourceListUpdateMessage(holders, shuffleOrder, firstWindowIndex, startPositionUs);
        ((SystemHandlerWrapper) internalPlayer.handler).obtainMessage(17, message).sendToTarget();
        // Publishes the masked state to listeners at once; the discontinuity flag is true only
        // when the period uid changes and the old timeline was not empty.
        exoPlayer.updatePlaybackInfo(maskedPlaybackInfo, 0, 1, !exoPlayer.playbackInfo.periodId.periodUid.equals(maskedPlaybackInfo.periodId.periodUid) && !exoPlayer.playbackInfo.timeline.isEmpty(), 4, exoPlayer.getCurrentPositionUsInternal(maskedPlaybackInfo), -1, false);
        this.player = exoPlayer;
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaybackStateChanged(int i) {
        ExoPlayerImpl exoPlayer = this.player;
        // Ready (3) before 1400 ms of video schedules onFinished 1400 ms of wall time later; e.g.
        // ready at position 200 ms fires it 1400 ms on. A ready state at or past 1400 ms schedules
        // nothing.
        if (i == 3 && exoPlayer.getCurrentPosition() < 1400L) {
            Runnable runnable = new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    SplashVideoPlayer.this.onFinished.invoke();
                }
            };
            this.playerView.postDelayed(runnable, 1400L);
        } else if (i == 4) {
            // On ended (4), the player seeks within its current item again instead of staying at
            // the end.
            exoPlayer.seekToCurrentItem(5, 1400L);
        }
    }

    // Attaches the player to the view, starts playback and listens for state changes.
    public final void start() {
        StyledPlayerView view = this.playerView;
        ExoPlayerImpl exoPlayer = this.player;
        view.setPlayer(exoPlayer);
        // Resize mode 4 is zoom: the video fills the view and whatever overflows is cropped.
        view.setResizeMode(4);
        exoPlayer.prepare();
        exoPlayer.play();
        // Registered last, after prepare and play, so only state changes delivered after this
        // point reach onPlaybackStateChanged.
        exoPlayer.listeners.add(this);
    }
}
