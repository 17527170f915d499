// Stand-in for an internal of Google's datatransport library (the transport context its events are
// stored under), named as the obfuscated code calls it. Only its type is used.
package i5;

public class p_2 {
}
