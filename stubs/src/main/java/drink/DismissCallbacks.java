// Stand-in for an outside SDK internal that TaskRunnable's type 7 hands to its dispatcher
// (nothing in this project creates one): the dispatcher that runs the callbacks step.
package drink;

public class DismissCallbacks {
    public interface Dispatcher {
        void dispatch(Runnable callbacks);
    }

    public Dispatcher dispatcher = Runnable::run;
}
