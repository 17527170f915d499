/*
 * Submits a report-sending job when the task was built with enabled set to true. call creates a
 * ReportSendTask from the held controller and settings and hands it to the controller's executor,
 * wrapped in a TaskRunnable with a new TaskCompletionSource. When enabled is false nothing is
 * submitted, and call returns null in both cases.
 */
package crashlytics;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import core.CrashlyticsController;
import core.CrashlyticsExecutors;
import core.ReportSendTask;
import core.TaskRunnable;
import settings.SettingsProvider;

public final class CrashFlushTask implements Callable
{
    public final boolean enabled;
    public final SettingsProvider settings;
    public final CrashlyticsController controller;
    
    @Override
    public final Object call() throws Exception {
        if (this.enabled) {
            final CrashlyticsController crashlyticsController = this.controller;
            final SettingsProvider settingsProvider = this.settings;
            final Executor executor = crashlyticsController.executor;
            final ReportSendTask reportSendTask = new ReportSendTask(crashlyticsController, settingsProvider);
            final ExecutorService service = CrashlyticsExecutors.executorService;
            final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            // Submitting is the only effect call has; the executor decides when and on which
            // thread the runnable runs.
            executor.execute(new TaskRunnable(reportSendTask, taskCompletionSource));
            taskCompletionSource.getTask();
        }
        return null;
    }
    
    public CrashFlushTask(final boolean enabled, final CrashlyticsController controller, final SettingsProvider settings) {
        this.enabled = enabled;
        this.controller = controller;
        this.settings = settings;
    }
}
