// Stand-in for a library internal (the value one merged callback completes a Play services task
// with), named as the obfuscated code calls it. Only its type is used.
package m6;

public final class b0_2 {
    private b0_2() {
    }
}
