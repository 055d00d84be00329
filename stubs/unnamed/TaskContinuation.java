// Stand-in for the task library's continuation.
package unnamed;

public interface TaskContinuation {
    Object then(TaskResult task);
}
