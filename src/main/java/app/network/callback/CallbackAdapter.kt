/*
 * Holds a request listener and implements Volley's Response.ErrorListener along with an accept
 * callback; onErrorResponse wraps each VolleyError in an ErrorResponse and hands it to the
 * listener's onError.
 */
package app.network.callback

import app.network3.ErrorResponse
import app.network3.ResponseListener
import app.network3.Response
import com.android.volley.VolleyError
import com.lorrovia.sdk.ubform.utils.ext.`ExtensionFlowKt$executeRequest$1$a`
import util.ErrorListener

class CallbackAdapter(
    listener: `ExtensionFlowKt$executeRequest$1$a`,
) : ErrorListener<Any?>,
    Response.ErrorListener {
  val callback: Any = listener

  override fun onErrorResponse(error: VolleyError) {
    (callback as ResponseListener).onError(ErrorResponse(error))
  }

  override fun accept(response: Any?) {
    val exception = callback as Exception
    (response as com.google.android.exoplayer2.drm.c_2.a_2).e(exception)
  }
}
