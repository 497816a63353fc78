/*
 * Shows the bundled splash video zoomed to fill a StyledPlayerView and tells the caller when the
 * splash may end. The ExoPlayer is built with its single media item when the object is
 * constructed. start() must then be called once to attach the player to the view, prepare it, play
 * it and register this object as listener. From then on, state changes drive the rest: READY
 * schedules the finish callback on the view's message queue, and ENDED seeks back into the clip.
 */
package nl.fennotec.app.splash

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import app.main.ComposeActivity
import nl.fennotec.app.R

/**
 * Plays the bundled splash video once and calls onPlaybackFinishedFunction after playback has run for a while.
 *
 * The same player as SplashVideoPlayer.java, built through ExoPlayer's public API: that file sets
 * the playlist through ExoPlayer's package-private internals, which no code outside ExoPlayer's
 * package can compile against.
 */
class SplashVideoPlayer(
    context: ComposeActivity,
    @JvmField val playerView: StyledPlayerView,
    @JvmField val onPlaybackFinishedFunction: () -> Unit,
) : Player.Listener {
    @JvmField
    val player: ExoPlayer = ExoPlayer.Builder(context).build().apply {
        // The playlist has exactly one item, the raw splash video resource.
        setMediaItem(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.video_splash)))
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // On READY before 1400 ms, onPlaybackFinishedFunction is posted to run after 1400 ms. Each such READY
        // posts another callback.
        if (playbackState == Player.STATE_READY && player.currentPosition < FINISHED_AFTER_MS) {
            // The delay counts in wall-clock time from the READY event, on the view's thread, not
            // in playback position; for example, READY at position 0 runs the callback about 1400
            // ms later.
            playerView.postDelayed({ onPlaybackFinishedFunction() }, FINISHED_AFTER_MS)
        } else if (playbackState == Player.STATE_ENDED) {
            // On ENDED, seeks back to 1400 ms in the current item instead of leaving the player
            // ended.
            player.seekTo(FINISHED_AFTER_MS)
        }
    }

    // Attaches the player to the view, starts playback and listens for state changes.
    fun start() {
        playerView.player = player
        // ZOOM keeps the video's aspect ratio and crops it so the whole view is filled.
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        player.prepare()
        player.play()
        // The listener is added after play(), so an earlier state change can be missed.
        player.addListener(this)
    }

    private companion object {
        /**
         * Serves both as the callback delay and as the position that ENDED seeks back to.
         */
        const val FINISHED_AFTER_MS = 1400L
    }
}
