/*
 * Snapshot of a RequestInfoBuilder. The constructor reads each of its eleven fields once.
 */
package app.pipeline;

public final class RequestInfo {
    public final String appId;
    public final String appVersion;
    public final String sessionId;
    public final String modelName;
    public final ImmutableList timestamp;
    public final String source;
    public final Boolean cached;
    public final Boolean verified;
    public final Boolean enabled;
    public final Integer width;
    public final Integer height;

    public RequestInfo(RequestInfoBuilder builder) {
        // Later changes to the builder's fields do not reach this object, but reference fields
        // such as timestamp share the builder's object.
        this.appId = builder.appId;
        this.appVersion = builder.appVersion;
        this.sessionId = builder.sessionId;
        this.modelName = builder.modelName;
        this.timestamp = builder.timestamp;
        this.source = builder.source;
        // The Boolean and Integer fields may hold null, so check them before unboxing.
        this.enabled = builder.enabled;
        this.verified = builder.verified;
        this.cached = builder.cached;
        this.width = builder.width;
        this.height = builder.height;
    }
}
