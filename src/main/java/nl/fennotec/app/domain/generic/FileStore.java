/*
 * Declares looking up a file by name and reading a given file.
 */
package nl.fennotec.app.domain.generic;

import kotlin.Unit;
import java.io.File;

public interface FileStore {

    public File getFile(String name);

    Unit readFile(File file);
}
