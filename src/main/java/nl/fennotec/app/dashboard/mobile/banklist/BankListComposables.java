package nl.fennotec.app.dashboard.mobile.banklist;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class BankListComposables {
    /**
     * Built once in the static initialiser and shared, so every use reuses the same lambda
     * instance and key.
     */
    public static final ComposableLambdaImpl bottomSheetLambda;

    static {
        BankListBottomSheetContent content = BankListBottomSheetContent.INSTANCE;
        // value is not used; the read only triggers class initialisation
        Object unused = androidx.compose.runtime.internal.a_2.a;
        // The key 1009011161 identifies this lambda's group to the composer. It should not change
        // if existing compositions are to line up.
        bottomSheetLambda = new ComposableLambdaImpl(1009011161, content, false);
    }
}
