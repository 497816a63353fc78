/*
 * Supplies a Boolean that may be null. NullFlag is a shared singleton whose provideFlag always
 * returns null.
 */
package reflect.metadata;

public interface NullableFlagProvider {
    Boolean provideFlag();

    static final class NullFlag implements NullableFlagProvider {
        public static final NullFlag INSTANCE = new NullFlag();

        @Override
        public final Boolean provideFlag() {
            return null;
        }
    }
}
