/*
 * Holds the FqName kotlin.suspend as a constant. Initializing the class also builds a CallableId
 * named suspend in the built-ins package.
 */
package reflect.metadata;

import reflect.builtins.BuiltinNames;
import reflect.name.CallableId;
import reflect.name.FqName;
import reflect.name.Name;

public final class SuspendConstants {
    public static final FqName suspendFqName = new FqName("kotlin.suspend");

    static {
        // Constructed only; the result is not stored.
        new CallableId(BuiltinNames.builtInsPackage, Name.identifier("suspend"));
    }
}
