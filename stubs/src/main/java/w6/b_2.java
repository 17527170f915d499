// Stand-in for an internal of Google's firebase-encoders library (its encoding exception), named as
// the obfuscated code calls it; only the members this project calls.
package w6;

public final class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
