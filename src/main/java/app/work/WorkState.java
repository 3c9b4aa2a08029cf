package app.work;

import android.annotation.SuppressLint;

/**
 * Represents the current state of a unit of work.
 */

public interface WorkState {

    /**
     * Success holds no state, so this one shared instance serves every caller.
     */
    @SuppressLint("SyntheticAccessor")
    WorkState.Result.Success SUCCESS = new WorkState.Result.Success();

    /**
     * InProgress ignores its int argument.
     */
    @SuppressLint("SyntheticAccessor")
    WorkState.Result.InProgress IN_PROGRESS = new WorkState.Result.InProgress(0);

    /**
     * Result of a unit of work: {@link Result.Success}, {@link Result.Failure} or
     * {@link Result.InProgress}.
     */
    abstract class Result {

        /**
         * A {@link Result} which indicates that the unit of work completed successfully.
         */
        public static final class Success extends Result {

            @Override
            public String toString() {
                return "SUCCESS";
            }
        }

        /**
         * A {@link Result} which indicates that the unit of work failed.
         */
        public static final class Failure extends Result {

            public final Throwable cause;

            public Failure(Throwable cause) {
                this.cause = cause;
            }

            @Override
            public String toString() {
                // cause must be non-null, or toString throws. A null message prints as "FAILURE
                // (null)".
                return String.format("FAILURE (%s)", this.cause.getMessage());
            }
        }

        /**
         * Represents an in progress state.
         */
        public static final class InProgress extends Result {

            public InProgress(int i) {
            }

            @Override
            public String toString() {
                return "IN_PROGRESS";
            }
        }
    }
}
