package tasks;

/**
 * Gets a Task2 once it has finished.
 */
public interface TaskCallback<T, R> {
    void then(Task2<T> task) throws Exception;
}
