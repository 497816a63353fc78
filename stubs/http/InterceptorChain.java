// Stand-in for OkHttp's interceptor chain (okhttp3.internal.http.RealInterceptorChain, served as
// part of okhttp): wraps the real chain; proceed hands the request on to it. An IOException from
// the network reaches the caller unchanged, as it does through the real chain.
package http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.q_2;
import okhttp3.u_2;
import okhttp3.y_2;

public final class InterceptorChain implements q_2.a_2 {
    public final u_2 request;
    private final Interceptor.Chain chain;

    public InterceptorChain(Interceptor.Chain chain) {
        this.chain = chain;
        this.request = new u_2(chain.request());
    }

    public y_2 proceed(u_2 request) {
        try {
            return new y_2(chain.proceed(request.request));
        } catch (IOException e) {
            throw InterceptorChain.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
