package unnamed;

public final class PrefUpdateTask implements TaskContinuation {
    public final LoggerProvider owner;
    public final int slot;

    public PrefUpdateTask(LoggerProvider owner, int updateIndex) {
        this.owner = owner;
        this.slot = updateIndex;
    }

    @Override
    public final Object then(TaskResult task) {
        ValueProvider provider = this.owner;
        int item = this.slot;
        int version = AdLogging.version;
        Boolean logged;
        if (task.isSuccessful()) {
            LogEvent event = ((EventLogger) task.getResult()).newEvent(((LogPayload) provider.provide()).toByteArray());
            event.setCode(item);
            event.send();
            logged = Boolean.TRUE;
        } else {
            logged = Boolean.FALSE;
        }
        return logged;
    }
}
