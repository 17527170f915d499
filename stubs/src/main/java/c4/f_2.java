// Stand-in for an internal of Facebook's SDK (its report files), named as the obfuscated code calls
// it; only the members this project calls.
package c4;

import com.facebook.FacebookSdk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class f_2 {
    private f_2() {
    }

    /** Writes content to the named file in the SDK's report folder of the app cache. */
    public static void g(String name, String content) throws IOException {
        File dir = new File(FacebookSdk.getApplicationContext().getCacheDir(), "facebook_reports");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }
}
