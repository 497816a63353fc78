/*
 * Wraps a function as a DataStore CorruptionHandler: a hands each CorruptionException to it and
 * returns the data it produces.
 */
package app.datastore.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

internal class CorruptionHandlerAdapter<T>(
    private val produceNewData: Function1<CorruptionException, T>,
) : CorruptionHandler<T> {
  override fun a(ex: CorruptionException): T = produceNewData(ex)
}
