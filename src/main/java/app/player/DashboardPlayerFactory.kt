/*
 * Serves as ExoPlayer's Bundleable creator for PlayerSource and restores it from a Bundle through
 * PlayerSourceBuilder. It also accepts Boolean results.
 */
package app.player

import android.os.Bundle
import com.google.android.exoplayer2.Bundleable
import results.ResultCallback

internal class DashboardPlayerFactory : Bundleable.Creator<Bundleable>, ResultCallback<Boolean> {

    override fun onResult(result: Boolean) {
        // The result is not used.
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        val playerSourceBuilder = PlayerSource.PlayerSourceBuilder(bundle)

        return PlayerSource(playerSourceBuilder)
    }
}
