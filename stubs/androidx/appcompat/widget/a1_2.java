// Stand-in for the Resources wrapper of the Phrase over-the-air translations SDK (obfuscated
// `a1_2`, not served by any registry). There are no over-the-air translations, so it is
// appcompat's ResourcesWrapper: every lookup is handed on to the app's own resources.
package androidx.appcompat.widget;

import android.content.res.Resources;

public class a1_2 extends ResourcesWrapper {
    public a1_2(Resources resources) {
        super(resources);
    }
}
