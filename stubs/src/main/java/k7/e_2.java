// Stand-in for an internal of Firebase Remote Config (the failure of a fetch that it records as
// status 2), named as the obfuscated code calls it. Only its type is used.
package k7;

public class e_2 extends Exception {
}
