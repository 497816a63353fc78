package cache;

import android.content.Context;

import ei.q_2;

import java.io.File;

import kotlin.io.FileWalkDirection;

import nl.fennotec.app.domain.generic.FileStore;

public final class PdfFileStore implements FileStore {
    public PdfFileStore(Context context) {
        super();
        this.context = context;

    }

    @Override
    public final File getFile(String id) {
        // Files sit under the app cache directory, which the system may empty at any time.
        File contractsDir = new File(context.getCacheDir(), "pdf_files");
        return new File(contractsDir, androidx.compose.ui.tooling.a_2.b(id, ".pdf"));
    }

    // Deletes the whole file tree bottom-up and keeps going after a failed delete.
    @Override
    public final q_2 readFile(File file) {
        FileWalkDirection direction = FileWalkDirection.BOTTOM_UP;
        mi.a_2 walk = new mi.a_2(file);
        kotlin.collections.a_2 iterator = walk.new b_2();
        files: while (true) {
            int allDeleted = 1;
            while (iterator.hasNext()) {
                File current = (File) iterator.next();
                // Every entry gets a delete attempt, even after one fails; an entry already gone
                // counts as removed. The result is q_2.a either way.
                if ((current.delete() || !current.exists()) && allDeleted != 0) {
                    continue files;
                }
                allDeleted = 0;
            }
            return q_2.a;
        }
    }

    public final Context context;
}
