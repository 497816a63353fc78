package styling

import android.view.View
import attributes.Attributes
import style.Style

public abstract class StyleApplier<P, V : View>(public val view: V, public val tag: P) {

  /**
   * The view serves as its own tag; the cast is unchecked, so a mismatched P is not caught here.
   */
  public constructor(view: V) : this(view, view as P)

  public open fun applyBefore(styler: Style, builder: Attributes) {}

  public open fun applyAfter(styler: Style, builder: Attributes) {}

  public open fun getAttrs(): IntArray? = null

  public fun apply(styler: Style) {
    // Without attributes nothing is obtained and neither hook runs.
    val attrs = getAttrs() ?: return
    val ta = styler.obtainAttributes(view.context, attrs)
    applyBefore(styler, ta)
    applyAfter(styler, ta)
    // Both hooks share one attribute set, which is recycled afterwards, so hooks must not keep it.
    ta.recycle()
  }

  /**
   * Returns a hash code value for the object.
   */
  override fun hashCode(): Int {
    return 31 * tag.hashCode() + view.hashCode()
  }

  /**
   * Indicates whether some other object is "equal to" this one.
   * Implements a tag-based comparison.
   * @return true if the tag and views are the same
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Exact class match, so different subclasses are never equal even with the same tag and view.
    if (javaClass != other?.javaClass) return false

    other as StyleApplier<*, *>

    if (tag != other.tag) return false
    if (view != other.view) return false

    return true
  }
}
