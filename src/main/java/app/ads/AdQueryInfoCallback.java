/*
 * Empty subclass of the ads SDK's QueryInfoGenerationCallback that adds no behaviour of its own.
 */
package app.ads;

import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public final class AdQueryInfoCallback extends QueryInfoGenerationCallback {

}
