/*
 * Bundles several callbacks in one fieldless class. It reads a JSON record through
 * FileStorage.readRecord and delegates selection building to l_2.a. It also rebuilds a t2_2.a_2
 * from a Bundle, where the track group is required and its arrays have group-sized fallbacks. The
 * continuation returns a constant, and the listener callback only null-checks its argument.
 */
package app.parsers;

import analytics.PlaybackListener;

import android.os.Bundle;
import android.util.JsonReader;

import androidx.compose.foundation.text.selection.i_2;
import androidx.compose.foundation.text.selection.j_2;
import androidx.compose.foundation.text.selection.k_2;
import androidx.compose.foundation.text.selection.k_2$a_2$b;
import androidx.compose.foundation.text.selection.l_2;
import androidx.compose.foundation.text.selection.s_2;

import com.google.android.exoplayer2.t2_2;

import common.Marker;

import events.Listener;

import java.io.IOException;

import source.TrackGroupInfo;

import tasks.ResultContinuation;
import tasks.Task;

public final class TrackSelectionBundleCreator implements FileStorage.Factory, ResultContinuation, k_2, com.google.android.exoplayer2.g_2.a_2, Listener.Factory {
    public TrackSelectionBundleCreator(PlaybackListener.EventInfo eventInfo, int i) {
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    /**
     * The float is appended with Java's default formatting. For example, an empty builder with
     * 1.5f and 'x' returns "1.5x".
     */
    public static String appendFloatChar(StringBuilder sb, float f, char c) {
        sb.append(f);
        sb.append(c);
        return sb.toString();
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        return FileStorage.readRecord(jsonReader);
    }

    @Override
    public Object then(Task task) {
        Object obj = Marker.INSTANCE;
        // The task is ignored, and the boxed value -1 is returned every time.
        return -1;
    }

    @Override
    public i_2 d(s_2 selection) {
        return l_2.a(selection, k_2$a_2$b.a);
    }

    @Override
    public com.google.android.exoplayer2.g_2 e(Bundle bundle) {
        j_2 creator = TrackGroupInfo.CREATOR;
        Bundle bundle2 = bundle.getBundle(t2_2.a_2.f);
        // A missing group bundle throws NullPointerException here, before the creator runs.
        bundle2.getClass();
        TrackGroupInfo group = (TrackGroupInfo) creator.e(bundle2);
        // The int array and the boolean array are each passed to e_2.a together with a fallback of
        // group.length zeros or falses. The flag under key N defaults to false.
        return new t2_2.a_2(group, bundle.getBoolean(t2_2.a_2.N, false), (int[]) com.google.common.base.e_2.a(bundle.getIntArray(t2_2.a_2.L), new int[group.length]), (boolean[]) com.google.common.base.e_2.a(bundle.getBooleanArray(t2_2.a_2.M), new boolean[group.length]));
    }
}
