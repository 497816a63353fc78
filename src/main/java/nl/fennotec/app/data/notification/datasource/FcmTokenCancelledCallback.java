/*
 * When b() is called, resumes the waiting String continuation with a failed Result carrying a
 * CancellationException, so the suspended caller gets that exception instead of a token.
 */
package nl.fennotec.app.data.notification.datasource;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import ea.c_2;

public final class FcmTokenCancelledCallback implements c_2 {
  public final Continuation<String> continuation;

  public FcmTokenCancelledCallback(Continuation<String> continuation) {
    this.continuation = continuation;
  }

  @Override
  public final void b() {
    Result.Failure failure = kotlin.b_2.a(new CancellationException("Request for FCM instance ID was cancelled"));
    continuation.resumeWith(failure);
  }
}
