/*
 * Implements ProtoField as a plain object built from a tag and an encoding, so a ProtoField value
 * can exist without an annotated element. It reports ProtoField as its annotation type and answers
 * tag() from its field.
 */
package app.data;

import java.lang.annotation.Annotation;

/**
 * The ProtoField value that TagBuilder builds: a tag and the builder's encoding.
 */
public final class PostTargetFactory implements ProtoField {
    private final int tag;
    private final int encoding;

    public PostTargetFactory(int tag, int encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtoField.class;
    }

    @Override
    public int tag() {
        return this.tag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PostTargetFactory)) {
            return false;
        }
        PostTargetFactory other = (PostTargetFactory) o;
        // Two instances are equal only when both tag and encoding match; an object of any other
        // ProtoField implementation is never equal.
        return this.tag == other.tag && this.encoding == other.encoding;
    }

    /**
     * Encoding is left out of the hash, which still gives equal objects equal hashes because
     * equality needs equal tags.
     */
    @Override
    public int hashCode() {
        // As Annotation.hashCode() asks: its one member, tag, named "tag".
        return (127 * "tag".hashCode()) ^ this.tag;
    }

    @Override
    public String toString() {
        return "@app.data.ProtoField(tag=" + this.tag + "intEncoding=" + this.encoding + ")";
    }
}
