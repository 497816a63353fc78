// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.foundation.layout:
// the ColumnScope of a Column's content (ColumnScopeInstance, internal to Kotlin callers).
package androidx.compose.foundation.layout;

public final class m_2 {
    private m_2() {
    }

    /** ColumnScopeInstance: the scope the lowered code hands a Column's content. */
    public static final ColumnScope a = ColumnScopeInstance.INSTANCE;
}
