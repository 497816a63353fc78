// Stand-in for OkHttp's obfuscated Request (okhttp3.Request, served) and its Builder (a_2):
// holds the real request; the builder hands on to Request.Builder (c = header, a = build).
package okhttp3;

public final class u_2 {
    public final Request request;

    public u_2(Request request) {
        this.request = request;
    }

    public static final class a_2 {
        private final Request.Builder builder;

        public a_2(u_2 request) {
            this.builder = request.request.newBuilder();
        }

        public a_2 c(String name, String value) {
            builder.header(name, value);
            return this;
        }

        public u_2 a() {
            return new u_2(builder.build());
        }
    }
}
