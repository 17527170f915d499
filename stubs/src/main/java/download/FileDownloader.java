// Stand-in for an internal of the analytics SDK (its file download task for on-device models),
// named as the obfuscated code calls it; only the members this project calls. It copies the URL's
// body to the file off the main thread and tells the listener once the file is complete.
package download;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public final class FileDownloader extends AsyncTask<String, Void, Boolean> {
    /** Told with the downloaded file. */
    public interface DownloadListener {
        void onFileLoaded(File file);
    }

    private final String url;
    private final File file;
    private final DownloadListener listener;

    public FileDownloader(String url, File file, DownloadListener listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(String... args) {
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            file.delete();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        if (done) {
            listener.onFileLoaded(file);
        }
    }
}
