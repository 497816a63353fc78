/*
 * Parses a serialized AES-GCM-SIV key. The steps in order are the type URL check, protobuf
 * decoding, version check, key-size check and mapping the output prefix to a variant, and then the
 * key is built through a builder. The class also hosts other independent callbacks. These read a
 * stored entry from JSON, build a selection value, and rebuild an object from five optional Bundle
 * ints with defaults. One turns cursor rows into a list of TransportInfo, and one is a
 * continuation that yields a null result.
 */
package app.parsers;

import aead.AesGcmSivParams;
import aead.AesGcmSivSecretKey;
import aead.AesGcmSivSerialization;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import androidx.compose.foundation.text.selection.CrossStatus;
import androidx.compose.foundation.text.selection.h;
import androidx.compose.foundation.text.selection.i_2;
import androidx.compose.foundation.text.selection.k_2;
import androidx.compose.foundation.text.selection.l_2;

import bytes.KeyBytes;

import com.google.crypto.tink.internal.m_2;
import com.google.crypto.tink.internal.s_2;
import com.google.crypto.tink.internal.u_2;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import config.ConfigSnapshot;

import encoding.PayloadEncoding;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;

import keyproto.AesGcmSivKeyProto;

import persistence.EventStore;

import priority.Priorities;

import secrets.SecretKeyBytes;

import tasks.Continuation;
import tasks.Task;
import tasks.TaskSources;

import transport.TransportInfo;
import transport.TransportInfoImpl;

public final class KeysetAdapter implements FileStorage.Factory, Continuation, k_2, EventStore.Function, com.google.android.exoplayer2.g_2.a_2, com.google.crypto.tink.internal.b_2.a_2 {
    public KeysetAdapter(int i) {
    }

    /**
     * Appends to the given builder, which is changed in place, and returns its whole content,
     * including any text that was in it before.
     */
    public static String concat3(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    @Override
    public androidx.navigation.serialization.a_2 a(u_2 input) throws GeneralSecurityException {
        s_2 serialization = (s_2) input;
        m_2 parser = AesGcmSivSerialization.PARSER;
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
        }
        try {
            AesGcmSivKeyProto keyProto = AesGcmSivKeyProto.parseFrom(serialization.c, com.google.crypto.tink.shaded.protobuf.n_2.a());
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // NO_PREFIX is preset because ordinal 3 takes no branch below and keeps this value.
            AesGcmSivParams.Variant variant = AesGcmSivParams.Variant.NO_PREFIX;
            int size = keyProto.getKeyValue().size();
            // Only 16- or 32-byte keys pass. For example, a 24-byte key throws "Invalid key size
            // 24; ...".
            if (size != 16 && size != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
            }
            Integer keySize = Integer.valueOf(size);
            OutputPrefixType outputPrefixType = serialization.e;
            int ordinal = outputPrefixType.ordinal();
            // Mapping: 1 gives TINK, 2 gives CRUNCHY, 3 keeps NO_PREFIX, and 4 also gives CRUNCHY;
            // ordinal 0 and values above 4 throw.
            if (ordinal == 1) {
                variant = AesGcmSivParams.Variant.TINK;
            } else if (ordinal == 2) {
                variant = AesGcmSivParams.Variant.CRUNCHY;
            } else if (ordinal != 3) {
                if (ordinal != 4) {
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.e());
                }
                variant = AesGcmSivParams.Variant.CRUNCHY;
            }
            if (keySize == null) {
                throw new GeneralSecurityException("Key size is not set");
            }
            AesGcmSivParams params = new AesGcmSivParams(keySize, variant);
            // The builder fields are set directly, and build() makes the key from the parameters,
            // the wrapped key bytes, and serialization.f as the id requirement.
            AesGcmSivSecretKey.Builder builder = new AesGcmSivSecretKey.Builder();
            builder.parameters = params;
            byte[] keyBytes = keyProto.getKeyValue().C();
            builder.secret = new SecretKeyBytes(KeyBytes.copyFrom(keyBytes));
            builder.idRequirement = serialization.f;
            return builder.build();
        } catch (InvalidProtocolBufferException unused) {
            // Only protobuf decoding failures get this fixed message, and the cause is not
            // attached.
            throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
        }
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        return FileStorage.readEntry(jsonReader);
    }

    @Override
    public i_2 d(androidx.compose.foundation.text.selection.s_2 selection) {
        h anchor = selection.e;
        // Unlike SessionStateBundleCreator.d, the i_2 built from the two anchor lookups and the
        // CROSSED check is then passed to l_2.e together with the selection.
        return l_2.e(new i_2(anchor.a(anchor.c), anchor.a(anchor.d), selection.b() == CrossStatus.CROSSED), selection);
    }

    @Override
    public com.google.android.exoplayer2.g_2 e(Bundle bundle) {
        String str = com.google.android.exoplayer2.audio.a_2.M;
        // Each key falls back when absent. The defaults are 0, 0, 1, 1, 0, so an empty Bundle
        // produces (0, 0, 1, 1, 0). containsKey is needed for the two keys that default to 1,
        // since getInt alone would return 0.
        int i = bundle.containsKey(str) ? bundle.getInt(str) : 0;
        String str2 = com.google.android.exoplayer2.audio.a_2.N;
        int i2 = bundle.containsKey(str2) ? bundle.getInt(str2) : 0;
        String str3 = com.google.android.exoplayer2.audio.a_2.O;
        int i3 = bundle.containsKey(str3) ? bundle.getInt(str3) : 1;
        String str4 = com.google.android.exoplayer2.audio.a_2.P;
        int i4 = bundle.containsKey(str4) ? bundle.getInt(str4) : 1;
        String str5 = com.google.android.exoplayer2.audio.a_2.Q;
        return new com.google.android.exoplayer2.audio.a_2(i, i2, i3, i4, bundle.containsKey(str5) ? bundle.getInt(str5) : 0);
    }

    @Override
    public Task toResultTask(Object obj) {
        // The snapshot is only cast, and the task result is TaskSources.forResult(null).
        ConfigSnapshot snapshot = (ConfigSnapshot) obj;
        return TaskSources.forResult(null);
    }

    @Override
    public Object apply(Object obj) {
        // Reads rows from the cursor's current position onward. Column 0 is never read. The cursor
        // is not closed here, so closing stays with the caller.
        Cursor cursor = (Cursor) obj;
        PayloadEncoding encoding = EventStore.ENCODING;
        ArrayList arrayList = new ArrayList();
        while (cursor.moveToNext()) {
            TransportInfoImpl.Builder builder = TransportInfo.builder();
            builder.setBackendName(cursor.getString(1));
            // The int in column 2 is turned into a priority by Priorities.fromValue.
            builder.setPriority(Priorities.fromValue(cursor.getInt(2)));
            String string = cursor.getString(3);
            // Column 3 holds Base64 text decoded with flag 0 (Base64.DEFAULT). A SQL NULL leaves
            // extras null instead of failing.
            builder.extras = string == null ? null : Base64.decode(string, 0);
            arrayList.add(builder.build());
        }
        return arrayList;
    }
}
