/*
 * Holds the fully qualified name of the experimental coroutines Continuation type as a constant.
 */
package reflect.metadata;

import reflect.name.FqName;

public final class ContinuationConstants {
    public static final FqName continuationFqName = new FqName("kotlin.coroutines.experimental.Continuation");
}
