/*
 * Turns a ComplexColor into a brush, or into null when it has neither a shader nor a nonzero color
 * value.
 */
package brushes;

import android.graphics.Shader;

import androidx.compose.foundation.text.input.internal.m_2;
import androidx.compose.ui.graphics.a1_2;
import androidx.compose.ui.graphics.k2_2;
import androidx.compose.ui.graphics.z0_2;

import colors.ComplexColor;

public final class BrushMapper {
    public static final z0_2 toBrush(ComplexColor color) {
        z0_2 brush = null;
        Shader shader = color.shader;
        boolean hasBrush = true;
        if (shader == null && color.color == 0) {
            hasBrush = false;
        }
        // A shader takes precedence and is wrapped in a1_2; only without one is the color value
        // passed through m_2.c into k2_2. Example: color 0 with no shader returns null.
        if (hasBrush) {
            if (shader != null) {
                brush = new a1_2(shader);
            } else {
                brush = new k2_2(m_2.c(color.color));
            }
        }
        return brush;
    }
}
