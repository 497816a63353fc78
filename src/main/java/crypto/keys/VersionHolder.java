/*
 * Defines a protobuf lite message that holds a single int field, version_, carried under field
 * number 1. The static block builds one shared default instance and registers it. parseFrom and
 * the Builder both start from that instance. The runtime reaches the class through r, which
 * answers each requested operation and creates a parser lazily on first use.
 */
package crypto.keys;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;

public final class VersionHolder extends GeneratedMessageLite<VersionHolder, VersionHolder.Builder> implements MessageLiteOrBuilder {
    /**
     * Built once in the static block; the getters, parseFrom, the Builder and r all hand out or
     * start from this same object.
     */
    private static final VersionHolder DEFAULT_INSTANCE;
    /**
     * Volatile, so a parser that one thread publishes in case 6 of r is seen fully built by other
     * threads; it stays null until first requested.
     */
    private static volatile Parser<VersionHolder> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    static {
        VersionHolder defaultInstance = new VersionHolder();
        DEFAULT_INSTANCE = defaultInstance;
        // Maps this class to its default instance in the runtime's registry, so lookups by class
        // work before any parse.
        GeneratedMessageLite.registerDefaultInstance(VersionHolder.class, defaultInstance);
    }

    public static VersionHolder getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionHolder getDefaultInstanceShared() {
        return DEFAULT_INSTANCE;
    }

    /**
     * A field absent from data keeps its default of 0; malformed bytes raise
     * InvalidProtocolBufferException.
     */
    public static VersionHolder parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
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
            // The object array names the Java field the runtime reads and writes when parsing and
            // serializing.
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_"});
            case 3:
                return new VersionHolder();
            case 4:
                return new VersionHolder.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            // Double-checked locking: the second read inside the lock catches a parser another
            // thread stored between the first check and taking the monitor, so only one parser is
            // ever kept.
            case 6:
                Parser<VersionHolder> current = PARSER;
                Parser<VersionHolder> parser = current;
                if (current == null) {
                    synchronized (VersionHolder.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<VersionHolder, VersionHolder.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(VersionHolder.getDefaultInstance());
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
