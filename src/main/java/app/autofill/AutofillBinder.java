package app.autofill;

import android.view.View;
import android.view.autofill.AutofillManager;

public final class AutofillBinder implements BannerClickAction {
    // `view` is a public property that can be accessed from anywhere
    public final View view;
    public final AutofillManager autofillManager;
    public final FileStorage listener;

    public AutofillBinder(View view, FileStorage clickListener) {
        this.view = view;
        this.listener = clickListener;

        // Get the AutofillManager from the view's context.
        Object systemService = view.getContext().getSystemService(AutofillManager.class);


        // getSystemService returns null when the service is unavailable, so a constructed binder
        // always holds a non-null manager.
        AutofillManager autofillManager = (AutofillManager) systemService;
        AutofillManager autofillManager2 = autofillManager;
        if (autofillManager == null) {
            String message = "Autofill service could not be located.";

            throw new IllegalStateException(message.toString());
        } else {
            this.autofillManager = autofillManager2;

            // Set the autofill on the provided view
            view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
        }
    }


}
