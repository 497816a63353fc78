package nl.fennotec.app.more.contract;

import core.Unit;

import functions.Function0;

import host.HostContext;

import app.pdf.PdfOpener;

public final class ContractHandler {
    public final HostContext host;
    public final Function0<Unit> callback;

    public final PdfOpener contractLauncher;

    /**
     * The PDF opener is built from the same host that this handler keeps.
     */
    public ContractHandler(HostContext host, ContractCallback callback) {
        this.host = host;
        this.callback = callback;
        this.contractLauncher = new PdfOpener(host);
    }
}
