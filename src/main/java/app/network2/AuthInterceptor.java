/*
 * Copies each intercepted request into a builder, gives the builder an Authorization value of
 * "Bearer " followed by the provider's access token, and proceeds the chain with the built
 * request.
 */
package app.network2;

import auth.TokenProvider;

import http.InterceptorChain;

import okhttp3.q_2;
import okhttp3.u_2;
import okhttp3.y_2;

public final class AuthInterceptor implements q_2 {
    public final TokenProvider tokenProvider;
    
    public AuthInterceptor(TokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }
    
    @Override
    public final y_2 intercept(q_2.a_2 chain) {
        // The cast expects every chain to be an InterceptorChain; any other chain type throws
        // ClassCastException here.
        InterceptorChain realChain = (InterceptorChain) chain;
        u_2.a_2 builder = new u_2.a_2(realChain.request);
        // accessToken() is called on every intercepted request, not stored in the interceptor.
        builder.c("Authorization", "Bearer " + tokenProvider.accessToken());
        return realChain.proceed(builder.a());
    }
}
