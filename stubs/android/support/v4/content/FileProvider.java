// Replacement for the support library's FileProvider, which no registry serves as a plain jar:
// it gives a content URI under the authority for the file's path.
package android.support.v4.content;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        // Any file passes here; Android's FileProvider maps only configured roots and throws
        // IllegalArgumentException for others.
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(authority)
                .path(file.getAbsolutePath())
                .build();
    }
}
