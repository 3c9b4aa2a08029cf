package app.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The proto tag of an encoded field; the key under which FieldDescriptor keeps it.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoField {
    int tag();
}
