package util;

import com.google.gson.Gson;

/**
 * The Gson that reads queued events, built once on first use.
 */
public final class GsonHolder {
    public static Gson gson;
}
