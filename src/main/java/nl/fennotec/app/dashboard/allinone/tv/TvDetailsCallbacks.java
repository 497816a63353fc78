package nl.fennotec.app.dashboard.allinone.tv;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel;

/**
 * Bundles the four confirm actions of the TV details screen: add receiver, add recording, cancel
 * receiver, cancel recording, each given the confirm ui model.
 */
public final class TvDetailsCallbacks {
    public final TvDetailsActivity activity;
    public final Function1<AllInOneConfirmUIModel, Unit> onFirstAction;
    public final Function1<AllInOneConfirmUIModel, Unit> onSecondAction;
    public final Function1<AllInOneConfirmUIModel, Unit> onThirdAction;
    public final Function1<AllInOneConfirmUIModel, Unit> onFourthAction;

    public TvDetailsCallbacks(TvDetailsActivity activity,
                              TvAddReceiverHandler onFirstAction,
                              TvAddRecordingHandler onSecondAction,
                              TvCancelReceiverHandler onThirdAction,
                              TvCancelRecordingHandler onFourthAction) {
        this.activity = activity;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
    }
}
