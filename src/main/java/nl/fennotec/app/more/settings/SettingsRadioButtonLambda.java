/*
 * Draws a settings radio button and runs the stored onClick on tap: invoke gets the selection, a
 * Composer and flag bits, may skip, and otherwise shows the selected or unselected drawable as a
 * clickable image.
 */
package nl.fennotec.app.more.settings;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.r0_2;
import androidx.compose.material.RippleKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import nl.fennotec.app.R;

import oi.q_2;

import theme.Dimens;

public final class SettingsRadioButtonLambda implements q_2 {
    public final oi.a_2<ei.q_2> $onClick;

    public SettingsRadioButtonLambda(oi.a_2<ei.q_2> onClick) {
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        boolean isSelected = (Boolean) o;
        Composer composer = (Composer) o1;
        int i = ((Number) o2).intValue();
        int resourceId;
        // If bits 14 are all clear, 4 or 2 is added from composer.c's result for isSelected, so
        // flags 0 become 4 or 2.
        if ((i & 14) == 0) {
            i |= composer.c(isSelected) ? 4 : 2;
        }
        // Skip when the selection is unchanged and the composer allows skipping
        if ((i & 91) == 18 && composer.t()) {
            composer.w();
        } else {
            // The selection only changes which drawable id is used; size and click handling stay
            // the same.
            if (isSelected) {
                resourceId = R.drawable.ic_radio_button_selected;
            } else {
                resourceId = R.drawable.ic_radio_button_un_selected;
            }
            final Painter painter = m0.d_2.a(resourceId, composer, 0);
            Modifier modClick = r0_2.l(Modifier.a_2.b, Dimens.iconSize);
            composer.J(-320737873);
            // Remembered interaction source, created once per composition
            Object value$iv = composer.g();
            // Only when the read value is Composer.a_2.a is a new m_2 made and passed to
            // composer.C; any other value is reused.
            if (value$iv == Composer.a_2.a) {
                value$iv = new androidx.compose.foundation.interaction.m_2();
                composer.C(value$iv);
            }
            final androidx.compose.foundation.interaction.l_2 interactionSource = (androidx.compose.foundation.interaction.l_2) value$iv;
            composer.B();
            // The stored onClick is wired in through ClickableKt.b with the remembered interaction
            // source; the image has an empty description.
            ImageKt.a(painter, "", ClickableKt.b(modClick, interactionSource, RippleKt.b(m0.b_2.a(R.color.onyx, composer), 2), false, null, this.$onClick, 28), null, null, 0.0f, null, composer, 56, 120);
        }
        return ei.q_2.a;
    }
}
