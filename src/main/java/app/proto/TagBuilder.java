package app.proto;

import app.data.PostTargetFactory;

/**
 * Builds the ProtoField annotation of one encoded field: set tag, then build().
 */
public final class TagBuilder {
    public int tag;
    public final int encoding;

    public TagBuilder(int encoding) {
        this.encoding = encoding;
    }

    public final PostTargetFactory build() {
        return new PostTargetFactory(this.tag, this.encoding);
    }
}
