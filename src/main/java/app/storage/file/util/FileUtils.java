package app.storage.file.util;

import java.io.File;

public class FileUtils {

    /** Deletes the file; a missing one is no error. */
    public static boolean deleteFile(String path) {
        // False when nothing was deleted, whether the file was missing or could not be removed;
        // nothing is thrown.
        return new File(path).delete();
    }
}
