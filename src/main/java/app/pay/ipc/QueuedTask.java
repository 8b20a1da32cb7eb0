/*
 * Mutable record holding a task code, detail, payload and extra slots, and a TaskState. Neither
 * constructor sets state or extra, so both start out null.
 */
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
     * Argument order differs from field order: detail comes before payload.
     */
    public QueuedTask(int code, Object detail, Object payload) {
        this.code = code;
        this.payload = payload;
        this.detail = detail;
    }

    /**
     * Leaves detail null.
     */
    public QueuedTask(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }
}
