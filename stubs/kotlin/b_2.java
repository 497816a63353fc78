// Stand-in for an obfuscated class the app's minifier placed in package kotlin: Result's
// createFailure, for the app's Java callers.
package kotlin;

public final class b_2 {
    private b_2() {
    }

    /** createFailure(exception): the failed Result value that resumes a continuation with it. */
    public static Result.Failure a(Throwable exception) {
        return (Result.Failure) ResultKt.createFailure(exception);
    }
}
