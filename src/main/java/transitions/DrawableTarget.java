/*
 * A Target whose current drawable can be read, as CrossfadeTransition does before fading.
 */
package transitions;

import android.graphics.drawable.Drawable;

import targets.Target;

public interface DrawableTarget extends Target {
    Drawable getDrawable();
}
