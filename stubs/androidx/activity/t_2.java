// Stand-in for an obfuscated class the app's minifier placed in androidx.activity:
// OnBackPressedCallback, whose handleOnBackPressed the app's Java subclasses implement as b().
package androidx.activity;

public abstract class t_2 extends OnBackPressedCallback {
    public t_2(boolean enabled) {
        super(enabled);
    }

    /** Called for each back press while this callback is enabled. */
    public abstract void b();

    @Override
    public final void handleOnBackPressed() {
        b();
    }
}
