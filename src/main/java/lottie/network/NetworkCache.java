/*
 * Stores downloaded Lottie data as files in a dedicated folder under the app cache directory.
 * getCacheFileName turns a URL into a file name, getCacheDir makes sure the folder exists, and
 * writeToCache copies a stream into a file with the temporary name there and returns it.
 */
package lottie.network;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import animation.AppCacheContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class NetworkCache {

  @NonNull public final CacheContext context;

  public NetworkCache(@NonNull CacheContext context) {
    this.context = context;
  }

  public static String getCacheFileName(
          String url,
          CacheFileType extension,
          boolean temporary) {
    // Only the word characters of the url go into the file name.
    StringBuilder name = new StringBuilder();
    name.append("lottie_cache_").append(url.replaceAll("\\W+", ""));
    if (temporary) {
      name.append(".temp").append(extension.extension);
    } else {
      name.append(extension.extension);
    }
    return name.toString();
  }

  public File getCacheDir() {
    // The context must be an AppCacheContext, whose Android context supplies the cache directory.
    AppCacheContext cacheContext = (AppCacheContext) this.context;
    File cacheDir = new File(cacheContext.context.getCacheDir(), "lottie_network_cache");
    // A plain file at the folder's path is deleted first so that the folder can be created in its
    // place.
    if (cacheDir.isFile()) {
      cacheDir.delete();
    }
    if (!cacheDir.exists()) {
      cacheDir.mkdirs();
    }
    return cacheDir;
  }

  public File writeToCache(
          String url,
          InputStream stream,
          CacheFileType extension)
          throws IOException {
    // Always writes under the temporary name; the input stream is closed whether or not copying
    // succeeds.
    String cacheFileName = getCacheFileName(url, extension, true);
    File file = new File(getCacheDir(), cacheFileName);

    try {
      FileOutputStream outputStream = new FileOutputStream(file);
      try {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = stream.read(buffer)) != -1) {
          outputStream.write(buffer, 0, read);
        }
        outputStream.flush();
      } finally {
        outputStream.close();
      }
    } finally {
      stream.close();
    }
    return file;
  }
}
