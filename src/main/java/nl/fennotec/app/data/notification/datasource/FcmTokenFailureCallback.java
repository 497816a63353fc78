/*
 * Resumes the waiting String continuation with a failed Result holding the exception given to d(),
 * which the suspended caller then receives as a thrown error.
 */
package nl.fennotec.app.data.notification.datasource;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import ea.e_2;

public final class FcmTokenFailureCallback implements e_2 {
  public final Continuation<String> continuation;

  public FcmTokenFailureCallback(Continuation<String> continuation) {
    this.continuation = continuation;
  }

  @Override
  public final void d(Exception exception) {
    Result.Failure failure = kotlin.b_2.a(exception);
    continuation.resumeWith(failure);
  }
}
