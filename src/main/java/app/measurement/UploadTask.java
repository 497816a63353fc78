/*
 * Runnable that takes the host owned by the given EventService, calls host.d0(), then calls host.Q
 * with the RequestInfo the task was built with.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.h;

public final class UploadTask
        implements Runnable {
    public final RequestInfo request;
    public final EventService service;

    public UploadTask(EventService eventService, RequestInfo requestInfo) {
        this.request = requestInfo;
        this.service = eventService;
    }

    @Override
    public final void run() {
        EventService eventService = this.service;
        h host = eventService.host;
        host.d0();
        host.Q(this.request);
    }
}
