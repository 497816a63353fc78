package app.measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * ResponseListener that passes the result's status, error and response body to the owner's A
 * method, together with the tag and labels fixed at construction and true as the first argument.
 */
public final class ResponseCallback implements ResponseListener{
    public final List labels;
    public final String tag;
    public final com.google.android.gms.measurement.internal.h owner;

    public ResponseCallback(com.google.android.gms.measurement.internal.h owner, String tag, ArrayList labels) {
        this.tag = tag;
        this.labels = labels;
        this.owner = owner;
    }

    @Override
    public final void onResult(String name, int status, Throwable error, byte[] response, Map<String, List<String>> headers) {
        // The name and headers given to onResult are not passed on.
        this.owner.A(true, status, error, response, this.tag, this.labels);
    }
}
