package app.pay.ipc;

public class QueuedTask {
    public int code;
    public Object detail;
    public TaskState state;
    public Object extra;
    public Object payload;

    public enum TaskState {
        NOT_IN_QUEUE,
        PENDING_QUEUE,
        PROCESSING
    }

    /**
     * Argument order differs from field order: obj becomes detail, obj2 becomes payload.
     */
    public QueuedTask(int i, Object obj, Object obj2) {
        code = i;
        payload = obj2;
        detail = obj;
    }

    /**
     * Leaves detail null; state stays null in both constructors.
     */
    public QueuedTask(int i, Object obj) {
        code = i;
        payload = obj;
    }
}
