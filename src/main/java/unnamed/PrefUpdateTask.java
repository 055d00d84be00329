/*
 * Task continuation that, on success, logs the owner's payload bytes as a new event coded with
 * slot and returns TRUE; on failure it logs nothing and returns FALSE.
 */
package unnamed;

public final class PrefUpdateTask implements TaskContinuation {
    public final LoggerProvider owner;
    public final int slot;

    public PrefUpdateTask(LoggerProvider owner, int slot) {
        this.owner = owner;
        this.slot = slot;
    }

    @Override
    public final Object then(TaskResult task) {
        Boolean logged;
        if (task.isSuccessful()) {
            // The payload is read from the owner only on this success path.
            LogEvent event = ((EventLogger) task.getResult()).newEvent(((LogPayload) this.owner.provide()).toByteArray());
            event.setCode(this.slot);
            event.send();
            logged = Boolean.TRUE;
        } else {
            logged = Boolean.FALSE;
        }
        return logged;
    }
}
