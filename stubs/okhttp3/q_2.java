// Stand-in for OkHttp's obfuscated Interceptor (okhttp3.Interceptor, served): an interceptor
// written against the obfuscated chain/response names is a real okhttp3.Interceptor, whose
// intercept(Chain) hands the real chain on as an http.InterceptorChain.
package okhttp3;

import http.InterceptorChain;

import java.io.IOException;

public interface q_2 extends Interceptor {
    /**
     * Unlike OkHttp's Interceptor.intercept, this declares no IOException, so an implementation
     * may throw only unchecked exceptions.
     */
    y_2 intercept(a_2 chain);

    @Override
    default Response intercept(Interceptor.Chain chain) throws IOException {
        return intercept(new InterceptorChain(chain)).response;
    }

    /** Stand-in for okhttp3.Interceptor.Chain. */
    interface a_2 {
    }
}
