/*
 * Abstract base for ad loaders that holds a concurrent map of query holders keyed by string, the
 * current query holder, a signals collector and an error handler.
 */
package ads.scar;

import java.util.concurrent.ConcurrentHashMap;

import ads.placement.AdQueryHolder;
import ads.signal.AbstractSignalsCollector;

public abstract class ScarAdHandler implements ScarAdLoader {

    public ConcurrentHashMap<String, AdQueryHolder> adCache;

    /**
     * 信号收集器.
     */
    public AbstractSignalsCollector signals;

    public AdQueryHolder queryInfo;

    public ErrorHandler errorHandler;

    public ScarAdHandler(ErrorHandler errorHandler) {
        // The cache starts empty; signals and queryInfo are left null here.
        this.adCache = new ConcurrentHashMap<>();
        this.errorHandler = errorHandler;
    }
}
