/*
 * Reads a file entry from a JSON object. The entry has a filename string and contents given as
 * Base64, and both are required. The class also supplies a task continuation and a listener
 * callback that only null-check or cast their argument, and a static hash-combining helper; no
 * state is shared between them.
 */
package app.parsers;

import analytics.PlaybackListener;
import analytics.PropertyMessages;

import android.util.Base64;
import android.util.JsonReader;

import com.google.android.exoplayer2.t2_2;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import events.Listener;

import java.io.IOException;

import reports.FileEntry;

import tasks.Continuation;
import tasks.Task;
import tasks.TaskSources;

public final class FileEntryAdapter implements FileStorage.Factory, Continuation, Listener.Factory {
    /**
     * Both arguments are ignored because the class has no fields.
     */
    public FileEntryAdapter(PlaybackListener.EventInfo eventInfo, t2_2 tracks) {
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    /**
     * Int arithmetic wraps on overflow. For example, "a" (hashCode 97) with i=1 and i2=31 gives
     * (97+1)*31 = 3038.
     */
    public static int hashCombine(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        byte[] bArr = null;
        String str = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            if (!nextName.equals("filename")) {
                if (!nextName.equals("contents")) {
                    jsonReader.skipValue();
                } else {
                    // Flag 2 is Base64.NO_WRAP, and malformed Base64 makes decode throw
                    // IllegalArgumentException rather than return null.
                    bArr = Base64.decode(jsonReader.nextString(), 2);
                    if (bArr == null) {
                        throw new NullPointerException("Null contents");
                    }
                }
            } else {
                str = jsonReader.nextString();
                if (str == null) {
                    throw new NullPointerException("Null filename");
                }
            }
        }
        jsonReader.endObject();
        // Missing names are listed with a leading space each, filename first. A missing contents
        // alone yields " contents".
        if (str == null || bArr == null) {
            StringBuilder sb = new StringBuilder();
            if (str == null) {
                sb.append(" filename");
            }
            if (bArr == null) {
                sb.append(" contents");
            }
            throw new IllegalStateException(PropertyMessages.join("Missing required properties:", sb));
        }
        return new FileEntry(str, bArr);
    }

    @Override
    public Task toResultTask(Object obj) {
        // The cast rejects other types with ClassCastException, but nothing from the response
        // reaches the returned task, which is TaskSources.forResult(null).
        ConfigFetchHandler.a_2 response = (ConfigFetchHandler.a_2) obj;
        return TaskSources.forResult(null);
    }
}
