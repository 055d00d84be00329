// Stand-in for the task library's completed task: plain settable fields.
package unnamed;

public final class TaskResult {
    public boolean successful;
    public Object result;

    public boolean isSuccessful() {
        return successful;
    }

    public Object getResult() {
        return result;
    }
}
