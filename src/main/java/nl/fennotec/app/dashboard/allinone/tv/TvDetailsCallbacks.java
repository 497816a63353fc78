/*
 * Turns confirm-dialog actions from the TV details view model into UI on the activity. Receiver
 * and recording confirmations open a confirm sheet, and any other action shows an error snackbar.
 * Of the four held callbacks, the receiver dialog sends confirm to the first and cancel to the
 * third. The recording dialog sends confirm to the second and cancel to the fourth. Answers come
 * back through the activity's fragment manager, keyed by request key.
 */
package nl.fennotec.app.dashboard.allinone.tv;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import allinone.confirm.compose.AllInOneConfirmSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nl.fennotec.app.R;
import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel;
import nl.fennotec.app.presentation.dashboard.allinone.tv.ConfirmDialogAction;
import ui.SnackbarHelper;

public final class TvDetailsCallbacks {
    public final TvDetailsActivity activity;
    /**
     * Called with the dialog's model when a receiver dialog is confirmed.
     */
    public final Function1<AllInOneConfirmUIModel, Unit> onFirstAction;
    /**
     * Called with the dialog's model when a recording dialog is confirmed.
     */
    public final Function1<AllInOneConfirmUIModel, Unit> onSecondAction;
    /**
     * Called with the dialog's model when a receiver dialog is cancelled or dismissed.
     */
    public final Function1<AllInOneConfirmUIModel, Unit> onThirdAction;
    /**
     * Called with the dialog's model when a recording dialog is cancelled or dismissed.
     */
    public final Function1<AllInOneConfirmUIModel, Unit> onFourthAction;

    public TvDetailsCallbacks(TvDetailsActivity activity,
                              Function1<AllInOneConfirmUIModel, Unit> onFirstAction,
                              Function1<AllInOneConfirmUIModel, Unit> onSecondAction,
                              Function1<AllInOneConfirmUIModel, Unit> onThirdAction,
                              Function1<AllInOneConfirmUIModel, Unit> onFourthAction) {
        this.activity = activity;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
    }

    /**
     * Shows the dialog the view model asks for: a receiver or recording confirmation, whose confirm
     * and cancel go to this handler's actions, or the error snackbar.
     */
    public void handle(ConfirmDialogAction action) {
        if (action instanceof ConfirmDialogAction.OpenConfirmReceiverDialog) {
            showConfirmation(((ConfirmDialogAction.OpenConfirmReceiverDialog) action).getModel(), onFirstAction, onThirdAction);
        } else if (action instanceof ConfirmDialogAction.OpenConfirmRecordingDialog) {
            showConfirmation(((ConfirmDialogAction.OpenConfirmRecordingDialog) action).getModel(), onSecondAction, onFourthAction);
        } else {
            // The content root of the window's decor view serves as the snackbar's anchor view.
            View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            SnackbarHelper.INSTANCE.showErrorSnackbar(rootView, R.string.dashboard_all_in_one_edit_package_error, null, null).show();
        }
    }

    // The sheet answers with "onConfirm" or "onCancelDismiss"; the listeners of the sheet shown
    // last take them, so each answer reaches the actions of its own dialog.
    private void showConfirmation(AllInOneConfirmUIModel model,
                                  Function1<AllInOneConfirmUIModel, Unit> onConfirm,
                                  Function1<AllInOneConfirmUIModel, Unit> onCancel) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // With the activity as lifecycle owner, each listener is removed when the activity is
        // destroyed.
        fragmentManager.setFragmentResultListener("onConfirm", activity, new AllInOneConfirmResultListener(onConfirm));
        fragmentManager.setFragmentResultListener("onCancelDismiss", activity, new AllInOneConfirmResultListener(onCancel));
        // Both dialog kinds show the same warning body text. Only the model and the routed actions
        // differ, and the class's simple name serves as the fragment tag.
        AllInOneConfirmSheet.Companion.newInstance(R.string.all_in_one_pending_order_confirm_warning_body, model, false)
                .show(fragmentManager, AllInOneConfirmSheet.class.getSimpleName());
    }
}
