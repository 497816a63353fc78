/*
 * Reads the "selected_date" intent extra as a LocalDate, or null when it is absent; this
 * two-argument form needs Android API level 33.
 */
package nl.fennotec.app.dashboard.energy.costs;

import android.content.Intent;

import java.io.Serializable;

import org.joda.time.LocalDate;

public final class SelectedDateExtras {
    public static Serializable getSelectedDate(Intent intent) {
        return intent.getSerializableExtra("selected_date", LocalDate.class);
    }
}
