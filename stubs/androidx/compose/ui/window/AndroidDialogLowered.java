// Stand-in bridge for AndroidDialog_androidKt (a facade class Kotlin does not see) as the app's
// compiled (lowered) Compose code calls it; a typealias of that name points here.
package androidx.compose.ui.window;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AndroidDialogLowered {
    private AndroidDialogLowered() {
    }

    /** Dialog(onDismissRequest, properties, content) through its lowered JVM method. */
    public static void a(Function0<Unit> onDismissRequest, DialogProperties properties, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        AndroidDialog_androidKt.Dialog(onDismissRequest, properties, content, composer, changed, defaults);
    }
}
