package app.work;

/**
 * The state of a unit of work.
 */
public enum WorkStatus {

    ENQUEUED,

    RUNNING,

    SUCCEEDED,

    FAILED,

    BLOCKED,

    CANCELLED;

    /**
     * @return {@code true} if the state is {@code SUCCEEDED}, {@code FAILED} or {@code CANCELLED}
     */
    public boolean isFinished() {
        // ENQUEUED, RUNNING and BLOCKED are the only states that return false.
        return (this == SUCCEEDED) || (this == FAILED) || (this == CANCELLED);
    }
}
