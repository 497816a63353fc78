// Stand-in for an obfuscated interface the app's minifier placed in androidx.navigation: the
// navigation library's NavDirections (an action and its arguments), whose members the generated
// action classes implement as c() (the arguments) and d() (the action id).
package androidx.navigation;

import android.os.Bundle;

public interface r_2 extends NavDirections {
    Bundle c();

    int d();

    @Override
    default Bundle getArguments() {
        return c();
    }

    @Override
    default int getActionId() {
        return d();
    }
}
