// Hands updateChangedFlags on to the Compose runtime's JVM method (internal to Kotlin callers).
package androidx.compose.runtime;

public final class ChangedFlagsJvm {
    private ChangedFlagsJvm() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
