/*
 * Feeds the splash screen's lazily built SplashVideoPlayer the ready state, reaching it by
 * reflection.
 */
package nl.fennotec.app

import com.google.android.exoplayer2.Player
import nl.fennotec.app.splash.SplashActivity
import nl.fennotec.app.splash.SplashVideoPlayer

/**
 * Robolectric has no video decoder, so the splash video never gets ready by itself: this reports
 * the player ready to the splash's player listener, as ExoPlayer does once the video plays.
 */
fun SplashActivity.reportSplashVideoReady() {
    // Kotlin keeps a by-lazy property's Lazy in a field named with $delegate, and reading value
    // builds the player if it is not built yet.
    val delegate = SplashActivity::class.java.getDeclaredField("playerHelper\$delegate")
        .apply { isAccessible = true }.get(this) as Lazy<*>
    (delegate.value as SplashVideoPlayer).onPlaybackStateChanged(Player.STATE_READY)
}
