/*
 * Builds the body of a bottom sheet from the current ContentPageUIModel. The outer layout applies
 * the incoming padding and a background whose two top corners use Dimensions.cornerRadius and
 * whose bottom corners are square. Inside it come a drag handle, the page title and the page
 * sections. Each invoke reads uiModelState again, so the title and sections follow the latest
 * model. Quick-link clicks from the sections go to the fragment's viewModel.
 */
package nl.fennotec.app.generic.content.view

import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composer
import lowered.*
import androidx.compose.runtime.State
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import com.jalsanix.generic.content.compose.presentation.model.ContentPageUIModel
import com.jalsanix.generic.content.compose.presentation.model.QuickLinkUIModel
import com.jalsanix.markymark.MarkyMark
import dimens.Dimensions
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.UppercaseOnyxText
import resources.ColorResources
import shape.Shapes
import app.content.ui.BankSelectionViewModel

class ContentPageBottomSheetContent(
  private val markyMark: MarkyMark<View>,
  private val fragment: ContentPageBottomSheetFragment,
  private val uiModelState: State<ContentPageUIModel?>,
) : (PaddingValues, Composer, Int) -> Unit {
  override fun invoke(
    paddingValues: PaddingValues,
    composer2: Composer,
    i: Int,
  ) {
    // If the 0xE bits of i are all clear, either 4 or 2 is added, depending on
    // composer2.I(paddingValues); otherwise i is kept. For example, i = 0 gives 4 or 2, and i = 6
    // stays 6.
    val dirty = if (i and 0xE == 0) i or (if (composer2.I(paddingValues)) 4 else 2) else i
    // The layout is built unless dirty masked with 0x5B equals 18 and composer2.t() returns true,
    // in which case only composer2.w() runs. For example, dirty = 22 masks to 18 and can take that
    // path, while dirty = 4 masks to 0 and always builds.
    if (dirty and 0x5B == 18 && composer2.t()) {
      composer2.w()
    } else {
      // Scrollable container with a background rounded at the top corners
      val modifier = androidx.compose.foundation.u0_2.c(
        androidx.compose.foundation.c_2.b(
          androidx.compose.foundation.layout.r0_2.c(Modifier.padding(paddingValues)),
          androidx.compose.ui.graphics.g1_2.b,
          Shapes.rounded(Dimensions.cornerRadius, Dimensions.cornerRadius, 0f, 0f, 12),
        ),
        androidx.compose.foundation.u0_2.b(composer2),
      )
      // Vertical layout node holding the drag handle, the title and the sections
      val measurePolicy = androidx.compose.foundation.layout.j_2.a(
        androidx.compose.foundation.layout.d_2.c,
        androidx.compose.ui.b_2.a_2.m,
        composer2,
        0,
      )
      // keyHash, localMap and the materialized modifier are all read before the node is emitted,
      // because the setter calls below consume them.
      val keyHash = composer2.D()
      val localMap = composer2.y()
      val materializedModifier = ComposedModifierKt.d(composer2, modifier)
      val factory = ComposeUiNode.Companion.b
      // If composer2.v() is not an f_2, k_2.t() runs and a NullPointerException is thrown, so
      // nothing below is emitted.
      if (composer2.v() !is androidx.compose.runtime.f_2) {
        androidx.compose.foundation.k_2.t()
        throw NullPointerException()
      }
      composer2.s()
      // composer2.m() picks the branch: if it is true, the node is created through factory;
      // otherwise composer2.z() runs instead.
      if (composer2.m()) {
        composer2.u(factory)
      } else {
        composer2.z()
      }
      androidx.compose.runtime.e3_2.a(composer2, measurePolicy, ComposeUiNode.Companion.e)
      androidx.compose.runtime.e3_2.a(composer2, localMap, ComposeUiNode.Companion.d)
      val setKeyHash = ComposeUiNode.Companion.f
      // keyHash is passed on through l_2.b when composer2.m() is true or when composer2.g() holds
      // a different value; otherwise that step is skipped.
      if (composer2.m() || composer2.g() != keyHash) {
        androidx.compose.animation.l_2.b(keyHash, composer2, keyHash, setKeyHash)
      }
      androidx.compose.runtime.e3_2.a(composer2, materializedModifier, ComposeUiNode.Companion.c)
      // The drag handle is centred horizontally and tinted with the lighter_gray colour resource.
      val handleColor = ColorResources.color(R.color.lighter_gray, composer2)
      BottomSheetDefaults.DragHandle(
        HorizontalAlignElement(androidx.compose.ui.b_2.a_2.n),
        0f,
        0f,
        null,
        handleColor,
        composer2,
        196608,
        14
      )
      // A null model or a null title renders as an empty string rather than skipping the text.
      val title = uiModelState.value?.title
      UppercaseOnyxText(
        title ?: "",
        Modifier.padding(horizontal = Dimensions.spacing),
        0L,
        0,
        false,
        0,
        0,
        composer2,
        48,
        124
      )
      val uiModel = uiModelState.value
      val viewModel: BankSelectionViewModel = fragment.viewModel
      // The click handler is cached in composer2 under this group key. It is rebuilt as a bound
      // reference to viewModel.onQuickLinkClicked only when composer2.I(viewModel) returns true or
      // the slot still holds Composer.Empty; otherwise the stored reference is reused.
      composer2.J(1701300692)
      val viewModelChanged = composer2.I(viewModel)
      var onQuickLinkClick = composer2.g()
      if (viewModelChanged || onQuickLinkClick === Composer.Empty) {
        onQuickLinkClick = viewModel::onQuickLinkClicked
        composer2.C(onQuickLinkClick)
      }
      composer2.B()
      // The cast matches the type of the bound reference stored above. uiModel may be null and is
      // passed on unchanged.
      @Suppress("UNCHECKED_CAST")
      ContentSections(
        uiModel,
        markyMark,
        onQuickLinkClick as (QuickLinkUIModel) -> Unit,
        null,
        composer2,
        64,
        8
      )
      // composer2.H() comes after the children, so the handle, title and sections are emitted
      // between composer2.s() and this call.
      composer2.H()
    }
  }
}
