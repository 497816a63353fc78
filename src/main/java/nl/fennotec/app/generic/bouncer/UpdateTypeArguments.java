/*
 * Reads the "ARG_UPDATE_TYPE" extra from an intent as a VersionUpdateType. It returns null when
 * the intent has no such extra, and a null intent throws NullPointerException.
 */
package nl.fennotec.app.generic.bouncer;

import android.content.Intent;

import com.jalsanix.utility.bouncer.scenario.versioncheck.domain.model.VersionUpdateType;

import java.io.Serializable;

public final class UpdateTypeArguments {
    public static Serializable getUpdateType(Intent intent) {
        return intent.getSerializableExtra("ARG_UPDATE_TYPE", VersionUpdateType.class);
    }
}
