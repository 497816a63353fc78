/*
 * Subclass of j_2 implementing d_2, whose j method throws on every call.
 */
package app.worker;

import androidx.work.j_2;

import org.apache.http.d_2;
import org.apache.http.f_2;

public final class HttpWorker extends j_2 implements d_2 {
    public final f_2 j() {
        throw null;
    }
}
