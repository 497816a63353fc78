// Stand-in bridge for the app's Compose code in compiled (lowered) form: Kotlin can not call a
// composable's lowered JVM method (with the explicit composer and changed flags), Java can. Each
// method here hands on to the Koin composable of the same name.
package org.koin.androidx.compose;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KoinComposeLowered {
    private KoinComposeLowered() {
    }

    /** KoinAndroidContext(content): provides the Android Koin context to the content. */
    public static void koinAndroidContext(Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        KoinAndroidContextKt.KoinAndroidContext(content, composer, changed);
    }
}
