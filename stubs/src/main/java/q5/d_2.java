// Stand-in for an internal of Google's datatransport library (an event store step), named as the
// obfuscated code calls it; only the members this project calls.
package q5;

public interface d_2 {
    Object i();
}
