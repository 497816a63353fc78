package nl.fennotec.app.landing;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Wraps the InfoIcon singleton once, at class load, as a composable lambda.
 */
public final class LandingComposables {
    public static final ComposableLambdaImpl infoIconLambda;

    static {
        InfoIcon icon = InfoIcon.INSTANCE;
        Object lambdaHolder = androidx.compose.runtime.internal.a_2.a;
        // Key -91403174 identifies this lambda; false is passed as the tracking flag.
        infoIconLambda = new ComposableLambdaImpl(-91403174, false, icon);
    }
}
