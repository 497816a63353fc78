/*
 * Receives an ExtraDataUIModel with the composer and change flags, and either skips or calls
 * ExtraDataContent with three callbacks bound to the held view model.
 */
package nl.fennotec.app.dashboard.mobile.extradata;

import nl.fennotec.app.presentation.dashboard.mobile.extradata.BuyExtraDataViewModel;
import nl.fennotec.app.presentation.dashboard.mobile.extradata.ExtraDataUIModel;

import oi.q_2;

public final class BuyExtraDataScreenLambda implements q_2 {
  public final BuyExtraDataViewModel viewModel;

  public BuyExtraDataScreenLambda(BuyExtraDataViewModel model) {
    viewModel = model;
  }

  @Override
  public final Object invoke(Object item, Object composerArg, Object changedArg) {
    ExtraDataUIModel uiModel = (ExtraDataUIModel) item;
    androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
    int dirty = ((Number) changedArg).intValue();
    // When the model's change bits are clear, they are filled from composer.I(uiModel): 4 if it
    // returns true, 2 otherwise. Example: dirty 0 becomes 2, and 2 & 0x5b is 2, not 18, so the
    // content is drawn.
    if ((dirty & 0xe) == 0) {
      dirty |= composer.I(uiModel) ? 4 : 2;
    }
    // Skip recomposition when nothing changed and the composer allows skipping
    if ((dirty & 0x5b) == 18 && composer.t()) {
      composer.w();
    } else {
      BuyExtraDataViewModel viewModel;
      BuyExtraDataScreenKt$BuyExtraDataScreen$4$2$1 firstLambda = new BuyExtraDataScreenKt$BuyExtraDataScreen$4$2$1(viewModel = this.viewModel);
      BuyExtraDataScreenKt$BuyExtraDataScreen$4$2$2 lastLambda = new BuyExtraDataScreenKt$BuyExtraDataScreen$4$2$2(viewModel);
      // Only the model's bits (dirty & 0xe) are forwarded, and the three callbacks are created
      // anew on each run, all wrapping the same view model.
      BuyExtraDataScreenKt.ExtraDataContent(uiModel, firstLambda, new BuyExtraDataScreenKt$BuyExtraDataScreen$4$2$3(viewModel), lastLambda, null, composer,
          dirty & 0xe | 0, 16);
    }
    return ei.q_2.a;
  }
}
