package cache;

import android.content.Context;

import kotlin.Unit;

import java.io.File;

import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;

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
        return new File(contractsDir, id + ".pdf");
    }

    // Deletes the whole file tree bottom-up and keeps going after a failed delete.
    @Override
    public final Unit readFile(File file) {
        FileWalkDirection direction = FileWalkDirection.BOTTOM_UP;
        java.util.Iterator<File> iterator = FilesKt.walk(file, direction).iterator();
        files: while (true) {
            int allDeleted = 1;
            while (iterator.hasNext()) {
                File current = (File) iterator.next();
                // Every entry gets a delete attempt, even after one fails; an entry already gone
                // counts as removed. The result is Unit either way.
                if ((current.delete() || !current.exists()) && allDeleted != 0) {
                    continue files;
                }
                allDeleted = 0;
            }
            return Unit.INSTANCE;
        }
    }

    public final Context context;
}
