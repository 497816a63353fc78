/*
 * Defines a protobuf lite message that carries an int version under field number 1 and a
 * byte-string key value under field number 3. The static block builds and registers one default
 * instance, which seeds parseFrom, newBuilder and the Builder. The static clearVersion and
 * setKeyValue write fields directly on the instance passed in, and the getters read them back. The
 * runtime reaches the class through r, which answers each requested operation and creates a parser
 * lazily on first use.
 */
package crypto.keys;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;

public final class VersionedKeyValue extends GeneratedMessageLite<VersionedKeyValue, VersionedKeyValue.Builder> implements MessageLiteOrBuilder {
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    /**
     * This is a wire tag, like VERSION_FIELD_NUMBER; changing either would make bytes encoded
     * earlier decode into the wrong field.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    /**
     * Volatile, so a parser published by one thread in case 6 of r is seen fully built by others;
     * it stays null until first requested.
     */
    private static volatile Parser<VersionedKeyValue> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private ByteString keyValue_;
    private int version_;

    static {
        VersionedKeyValue defaultInstance = new VersionedKeyValue();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue.class, defaultInstance);
    }

    public VersionedKeyValue() {
        // Starting at the empty byte string means a new or default instance returns an empty value
        // from getKeyValue, not null.
        this.keyValue_ = ByteString.EMPTY;
    }

    /**
     * Resets version to 0, the value a newly built instance already holds.
     */
    public static void clearVersion(VersionedKeyValue key) {
        key.version_ = 0;
    }

    /**
     * Assigns the reference directly with no copy; since ByteString is immutable, later activity
     * by the caller cannot alter the stored bytes.
     */
    public static void setKeyValue(VersionedKeyValue key, ByteString keyValue) {
        key.keyValue_ = keyValue;
    }

    public static VersionedKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionedKeyValue.Builder newBuilder() {
        return (VersionedKeyValue.Builder) DEFAULT_INSTANCE.q();
    }

    /**
     * Parsing starts from the default instance, so an absent field stays 0 or empty; malformed
     * bytes raise InvalidProtocolBufferException.
     */
    public static VersionedKeyValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final GeneratedMessageLite.Builder d() {
        return D();
    }

    @Override
    public final GeneratedMessageLite.Builder f() {
        return z();
    }

    @Override
    public final GeneratedMessageLite h() {
        return u();
    }

    @Override
    public final Object r(GeneratedMessageLite.MethodToInvoke invoke) {
        // Cases follow the ordinal of the requested operation.
        switch (invoke.ordinal()) {
            // Returns 1, reporting the message as initialized; it has no required fields to check.
            case 0:
                return (byte) 1;
            case 1:
                return null;
            // Lists both Java fields, version_ then keyValue_, for the runtime to read and write
            // when parsing and serializing.
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case 3:
                return new VersionedKeyValue();
            case 4:
                return new VersionedKeyValue.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            // Double-checked locking: the re-read inside the lock sees a parser another thread
            // stored after the first check, so only one parser is ever kept.
            case 6:
                Parser<VersionedKeyValue> current = PARSER;
                Parser<VersionedKeyValue> parser = current;
                if (current == null) {
                    synchronized (VersionedKeyValue.class) {
                        current = PARSER;
                        parser = current;
                        if (current == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<VersionedKeyValue, VersionedKeyValue.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(VersionedKeyValue.getDefaultInstance());
        }

        @Override
        public final GeneratedMessageLite c0() {
            return super.l();
        }

        @Override
        public final GeneratedMessageLite g() {
            return super.k();
        }

        @Override
        public final GeneratedMessageLite h() {
            return super.a;
        }
    }
}
