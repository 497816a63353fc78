/*
 * Several unrelated callbacks share one final class with no fields, and each method serves one
 * interface on its own. The central path parses a serialized ChaCha20Poly1305 key: it checks the
 * type URL, decodes the protobuf bytes, and rejects any version other than 0. It then maps the
 * output prefix to a variant and wraps the raw key bytes into a key object. Other methods read a
 * ThreadEntry from a JSON object, rebuild a TrackOverride from a Bundle, and forward a scene
 * change to a listener.
 */
package app.parsers;

import aead.ChaChaParams;
import aead.ChaChaSecretKey;
import aead.ChaChaSerialization;

import analytics.PlaybackListener;
import analytics.PropertyMessages;

import android.os.Bundle;
import android.util.JsonReader;

import androidx.compose.foundation.text.selection.i_2;
import androidx.compose.foundation.text.selection.k_2;
import androidx.compose.foundation.text.selection.k_2$a_2$a;
import androidx.compose.foundation.text.z_2;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.text.input.r0_2;

import bytes.KeyBytes;

import com.google.common.primitives.Ints;
import com.google.crypto.tink.internal.m_2;
import com.google.crypto.tink.internal.s_2;
import com.google.crypto.tink.internal.u_2;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.n_2;

import events.ItemConsumer;
import events.Listener;

import functions.Function2;

import inject.LazyValue;
import inject.ValueProvider;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

import keyproto.ChaChaKeyProto;

import reactive.RunAction;

import reports.ThreadEntry;

import secrets.SecretKeyBytes;

import source.TrackGroupInfo;

import trackselection.TrackOverride;

import transition.SceneChange;

public final class ChaChaKeyAdapter implements FileStorage.Factory, k_2, r0_2, Listener.Factory, ItemConsumer, com.google.crypto.tink.internal.b_2.a_2, SceneChange.Notification, RunAction, com.google.android.exoplayer2.g_2.a_2, LazyValue.Handler {
    /**
     * The arguments are dropped, so instances made with different values behave the same.
     */
    public ChaChaKeyAdapter(int i, PlaybackListener.EventInfo eventInfo, boolean z) {
    }

    /**
     * The cast and getClass() are the only effects, so a non-PlaybackListener fails with
     * ClassCastException and null fails with NullPointerException.
     */
    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    /**
     * This static helper never touches an instance, and it calls C with the first int before it
     * hands the second int and the function to f.
     */
    public static void setIntsAndApply(int i, l_2 composer, int i2, Function2 function2) {
        composer.C(i);
        composer.f(i2, function2);
    }

    /**
     * Errors come out in two kinds: a wrong type URL throws the unchecked
     * IllegalArgumentException, while a bad protobuf, a nonzero version or an unknown prefix throw
     * GeneralSecurityException.
     */
    @Override
    public androidx.navigation.serialization.a_2 a(u_2 input) throws GeneralSecurityException {
        ChaChaParams.Variant variant;
        s_2 serialization = (s_2) input;
        m_2 parser = ChaChaSerialization.PARSER;
        // The URL is checked before any parsing, so bytes of another key type never reach
        // parseFrom.
        if (serialization.a.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            try {
                ChaChaKeyProto keyProto = ChaChaKeyProto.parseFrom(serialization.c, n_2.a());
                if (keyProto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                OutputPrefixType outputPrefixType = serialization.e;
                // The ordinal picks the variant: 1 gives TINK, 2 gives CRUNCHY, 3 gives NO_PREFIX,
                // and 4 also gives CRUNCHY. For example, ordinal 4 yields the same variant as
                // ordinal 2, while ordinal 0 or any value above 4 throws with the prefix's e()
                // text.
                int ordinal = outputPrefixType.ordinal();
                if (ordinal == 1) {
                    variant = ChaChaParams.Variant.TINK;
                } else if (ordinal == 2) {
                    variant = ChaChaParams.Variant.CRUNCHY;
                } else if (ordinal == 3) {
                    variant = ChaChaParams.Variant.NO_PREFIX;
                } else {
                    if (ordinal != 4) {
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.e());
                    }
                    variant = ChaChaParams.Variant.CRUNCHY;
                }
                byte[] keyBytes = keyProto.getKeyValue().C();
                // serialization.f goes in as the third argument, which is the same field
                // KeysetAdapter assigns to idRequirement.
                return ChaChaSecretKey.create(variant, new SecretKeyBytes(KeyBytes.copyFrom(keyBytes)), serialization.f);
            } catch (InvalidProtocolBufferException unused) {
                throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
            }
        }
        throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
    }

    @Override
    public void accept(Object obj) {
        ((com.google.android.exoplayer2.source.p_2.b_2) obj).b.a();
    }

    /**
     * Builds a ThreadEntry from one JSON object with required keys name, importance and frames,
     * and skips unknown keys. A repeated key overwrites the earlier value, so the last one wins.
     */
    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String name = null;
        List frames = null;
        int importance = 0;
        byte setFlags = 0;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Calling getClass() makes a null key fail with NullPointerException before the
            // switch, which could not handle null.
            nextName.getClass();
            switch (nextName) {
                case "name":
                    name = jsonReader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    break;
                case "importance":
                    importance = jsonReader.nextInt();
                    // Bit 1 records that importance was seen, because the int default of 0 cannot
                    // tell a missing value from an explicit 0.
                    setFlags = (byte) (setFlags | 1);
                    break;
                case "frames":
                    frames = FileStorage.parseArray(jsonReader, new androidx.compose.foundation.text.p_2());
                    if (frames == null) {
                        throw new NullPointerException("Null frames");
                    }
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // All three must be present. For example, {"name":"main","frames":[]} leaves setFlags at
        // 0, so the code falls through to the error path below.
        if (setFlags == 1 && name != null && frames != null) {
            return new ThreadEntry(name, importance, frames);
        }
        // Missing names are collected in the fixed order name, importance, frames, each with a
        // leading space. The example above yields " importance".
        StringBuilder sb = new StringBuilder();
        if (name == null) {
            sb.append(" name");
        }
        if ((setFlags & 1) == 0) {
            sb.append(" importance");
        }
        if (frames == null) {
            sb.append(" frames");
        }
        throw new IllegalStateException(PropertyMessages.join("Missing required properties:", sb));
    }

    @Override
    public void handle(ValueProvider provider) {
    }

    @Override
    public void run() {
        z_2.e("Rate limiter client write success");
    }

    @Override
    public i_2 d(androidx.compose.foundation.text.selection.s_2 selection) {
        return androidx.compose.foundation.text.selection.l_2.a(selection, k_2$a_2$a.a);
    }

    @Override
    public com.google.android.exoplayer2.g_2 e(Bundle bundle) {
        // getClass() on the nested bundle and on the index array turns a missing key into an
        // immediate NullPointerException, so no TrackOverride is built with a null part.
        Bundle bundle2 = bundle.getBundle(TrackOverride.FIELD_TRACK_GROUP);
        bundle2.getClass();
        TrackGroupInfo group = (TrackGroupInfo) TrackGroupInfo.CREATOR.e(bundle2);
        int[] trackIndices = bundle.getIntArray(TrackOverride.FIELD_TRACK_INDICES);
        trackIndices.getClass();
        return new TrackOverride(group, Ints.j(trackIndices));
    }

    @Override
    public void notifyListener(SceneChange.Listener listener, SceneChange change) {
        // The change is forwarded unchanged, with no filtering or copying.
        listener.onEvent(change);
    }
}
