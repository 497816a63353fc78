/*
 * Base for components tied to an h host: it passes host.l up to BaseComponent and exposes three of
 * the host's stores. Each getter reads the host field anew on every call and passes it to h.y
 * before returning it.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.h;

public class ComponentBase
        extends BaseComponent {
    public final h host;

    public ComponentBase(h host) {
        super(host.l);
        this.host = host;
    }

    public final UploadService getUploadHelper() {
        UploadService uploadService = this.host.g;
        h.y(uploadService);
        return uploadService;
    }

    public final EventDatabase getStorage() {
        EventDatabase eventDatabase = this.host.c;
        h.y(eventDatabase);
        return eventDatabase;
    }

    public final d_2 getMetadataStore() {
        d_2 metadataStore = this.host.a;
        h.y(metadataStore);
        return metadataStore;
    }
}
