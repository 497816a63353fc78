/*
 * Declares three callbacks that take a canvas with a clip path, a bounds rectangle and a drawable
 * state.
 */
package soup.neumorphism.internal.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import drawable.ShapeDrawable;

public interface c_2 {

    void b(Canvas canvas, Path clipPath);

    void a(Rect bounds);

    void c(ShapeDrawable.DrawableState state);

}
