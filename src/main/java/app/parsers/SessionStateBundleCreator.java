/*
 * Collects several callbacks in one fieldless class. It reads a stored entry from JSON, builds a
 * selection value directly from its anchor, and rebuilds a session state object from a Bundle.
 * Every key in that Bundle is optional and has its own default. The continuation and listener
 * methods ignore their input apart from a cast or null check.
 */
package app.parsers;

import analytics.PlaybackListener;

import android.os.Bundle;
import android.util.JsonReader;

import androidx.compose.foundation.text.selection.CrossStatus;
import androidx.compose.foundation.text.selection.h;
import androidx.compose.foundation.text.selection.i_2;
import androidx.compose.foundation.text.selection.k_2;
import androidx.compose.foundation.text.selection.s_2;

import com.google.android.exoplayer2.j1_2;
import com.google.android.exoplayer2.s2_2;

import common.Marker;

import events.Listener;

import java.io.IOException;

import tasks.ResultContinuation;
import tasks.Task;

public final class SessionStateBundleCreator implements FileStorage.Factory, ResultContinuation, k_2, com.google.android.exoplayer2.g_2.a_2, Listener.Factory {
    public SessionStateBundleCreator(PlaybackListener.EventInfo eventInfo, Exception exc) {
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        return FileStorage.readEntry(jsonReader);
    }

    @Override
    public Object then(Task task) {
        Object obj = Marker.INSTANCE;
        // The task is not inspected, and the boxed value 403 is returned every time.
        return 403;
    }

    @Override
    public i_2 d(s_2 selection) {
        h anchor = selection.e;
        // The anchor is looked up at c and d, and the flag is true only for CrossStatus.CROSSED.
        // The result is returned without the extra l_2.e step that KeysetAdapter.d applies.
        return new i_2(anchor.a(anchor.c), anchor.a(anchor.d), selection.b() == CrossStatus.CROSSED);
    }

    @Override
    public com.google.android.exoplayer2.g_2 e(Bundle bundle) {
        j1_2 mediaItem;
        Bundle bundle2 = bundle.getBundle(s2_2.c_2.Z);
        // A missing nested bundle falls back to the shared j1_2.L instance instead of failing.
        if (bundle2 != null) {
            mediaItem = (j1_2) j1_2.S.e(bundle2);
        } else {
            mediaItem = j1_2.L;
        }
        // Missing long values default to -9223372036854775807L, which is Long.MIN_VALUE + 1. The
        // h0 key is the exception and defaults to 0.
        long j = bundle.getLong(s2_2.c_2.a0, -9223372036854775807L);
        long j2 = bundle.getLong(s2_2.c_2.b0, -9223372036854775807L);
        long j3 = bundle.getLong(s2_2.c_2.c0, -9223372036854775807L);
        boolean z = bundle.getBoolean(s2_2.c_2.d0, false);
        boolean z2 = bundle.getBoolean(s2_2.c_2.e0, false);
        Bundle bundle3 = bundle.getBundle(s2_2.c_2.f0);
        // The live configuration is null when its nested bundle is absent.
        j1_2.f_2 liveConfig = bundle3 != null ? (j1_2.f_2) j1_2.f_2.Q.e(bundle3) : null;
        boolean z3 = bundle.getBoolean(s2_2.c_2.g0, false);
        long j4 = bundle.getLong(s2_2.c_2.h0, 0L);
        long j5 = bundle.getLong(s2_2.c_2.i0, -9223372036854775807L);
        s2_2.c_2 state = new s2_2.c_2();
        state.b(s2_2.c_2.X, mediaItem, null, j, j2, j3, z, z2, liveConfig, j4, j5, bundle.getInt(s2_2.c_2.j0, 0), bundle.getInt(s2_2.c_2.k0, 0), bundle.getLong(s2_2.c_2.l0, 0L));
        // The g0 flag is not passed to b and is assigned to Q only after b returns.
        state.Q = z3;
        return state;
    }
}
