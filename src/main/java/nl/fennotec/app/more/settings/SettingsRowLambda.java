/*
 * Stores the arguments of one IconLabelRow call so it can be replayed with any Composer; the
 * Integer passed to invoke is unboxed and ignored.
 */
package nl.fennotec.app.more.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import oi.p_2;

public final class SettingsRowLambda implements p_2 {
    /**
     * Boxed Integer, so null can be stored and is passed on as is; the same holds for subtitle.
     */
    public final Integer $titleRes;
    public final Integer $subtitle;
    public final int $icon;
    public final int $text;
    public final int $title;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    public SettingsRowLambda(Integer titleRes, Integer subtitle, int icon, int text, int title, Modifier modifier, int changed, int defaults) {
        this.$titleRes = titleRes;
        this.$subtitle = subtitle;
        this.$icon = icon;
        this.$text = text;
        this.$title = title;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // changed goes out with its lowest bit set, say 8 becomes 9, while default is passed
        // unchanged.
        SettingsScreenKt.IconLabelRow(this.$titleRes, this.$subtitle, this.$icon, this.$text, this.$title, this.$modifier, composer, androidx.compose.foundation.a_2.o(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
