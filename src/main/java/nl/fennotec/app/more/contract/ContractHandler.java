package nl.fennotec.app.more.contract;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import android.app.Activity;

import app.pdf.PdfOpener;

/**
 * Ties a close callback and a PDF opener to the hosting activity.
 */
public final class ContractHandler {
    public final Activity host;
    public final Function0<Unit> callback;

    public final PdfOpener contractLauncher;

    public ContractHandler(Activity host, Function0<Unit> callback) {
        this.host = host;
        this.callback = callback;
        // Built once, at construction, on the same host activity.
        this.contractLauncher = new PdfOpener(host);
    }

    /** The close action the screen was built with. */
    public void onClose() {
        callback.invoke();
    }
}
