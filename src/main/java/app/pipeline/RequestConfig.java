/*
 * Holds seven request settings copied from a RequestConfigBuilder into final fields, so none can
 * be reassigned after construction.
 */
package app.pipeline;

public final class RequestConfig {

    public final Long deadline;

    public final RetryPolicy retryPolicy;

    public final CacheMode cacheMode;

    public final Integer minWidth;

    public final Integer minHeight;

    public final Integer maxWidth;

    public final Integer maxHeight;

    /**
     * Copies each builder field once: nulls in the builder stay null here, and later builder
     * reassignments do not reach this object. A null builder throws NullPointerException.
     */
    public RequestConfig(RequestConfigBuilder requestConfigBuilder) {
        this.deadline = requestConfigBuilder.deadline;
        this.retryPolicy = requestConfigBuilder.retryPolicy;
        this.cacheMode = requestConfigBuilder.cacheMode;
        this.minWidth = requestConfigBuilder.minWidth;
        this.minHeight = requestConfigBuilder.minHeight;
        this.maxWidth = requestConfigBuilder.maxWidth;
        this.maxHeight = requestConfigBuilder.maxHeight;
    }
}
