/*
 * Callback contract that receives an error description object of a chosen ErrorInfo subtype.
 */
package ads.scar;

public interface ErrorHandler<T extends ErrorInfo> {

    void handleError(T errorInfo);
}
