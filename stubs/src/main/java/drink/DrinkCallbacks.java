// Stand-in for an outside SDK internal: the callbacks step TaskRunnable's type 7 dispatches for a
// DismissCallbacks (nothing in this project creates one); with no SDK here it has nothing to call.
package drink;

public class DrinkCallbacks implements Runnable {
    public final DismissCallbacks owner;

    public DrinkCallbacks(DismissCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
