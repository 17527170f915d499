/*
 * Lists the two cache file kinds, JSON and ZIP, each carrying the extension it returns from
 * toString.
 */
package lottie.network;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public enum CacheFileType {
  JSON(".json"),
  ZIP(".zip");

  public final String extension;

  CacheFileType(String extension) {
    this.extension = extension;
  }

  @Override
  public String toString() {
    return extension;
  }

}
