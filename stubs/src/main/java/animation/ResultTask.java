// Stand-in for the internals of Lottie's LottieTask that its posted notify step reads (the served
// library keeps them private): the task's result and its success and failure listeners.
package animation;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;

import java.util.LinkedHashSet;
import java.util.Set;

public class ResultTask<T> {
    public volatile LottieResult<T> result;
    public final Set<LottieListener<T>> successListeners = new LinkedHashSet<>(1);
    public final Set<LottieListener<Throwable>> failureListeners = new LinkedHashSet<>(1);
}
