// Stand-in for the obfuscated name the app's minifier gave androidx.compose.runtime.State in the
// app's compiled (lowered) Compose code, Java callers included: a State, as t2_2.d hands it out.
package androidx.compose.runtime;

public interface a3_2<T> extends State<T> {
}
