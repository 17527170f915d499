// Stand-in for Google Mobile Ads' QueryInfoGenerationCallback (an ad service, not rebuilt here):
// the code only extends it and adds nothing, so it has no members.
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {
}
