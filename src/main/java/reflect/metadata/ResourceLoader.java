/*
 * Opens a resource as an InputStream for a given package FqName, as implementers supply it.
 */
package reflect.metadata;

import java.io.InputStream;

import reflect.name.FqName;

public interface ResourceLoader {
    InputStream openResource(FqName publicPackageFqName);
}
