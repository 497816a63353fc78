package nl.fennotec.app.domain.generic;

import ei.q_2;
import java.io.File;

/**
 * Looks up files by name and reads their contents.
 */
public interface FileStore {

    public File getFile(String name);

    q_2 readFile(File file);
}
