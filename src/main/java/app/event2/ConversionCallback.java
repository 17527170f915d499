package app.event2;

/**
 * What AppsFlyerListener reports conversion data to; SignUpCallback is the one the app uses.
 */
public abstract class ConversionCallback {
}
