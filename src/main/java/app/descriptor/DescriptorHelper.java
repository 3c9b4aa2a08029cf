package app.descriptor;

import java.util.HashMap;

/**
 * Starts a field's property map with one annotation, keyed by its annotation class.
 */
public final class DescriptorHelper {

    private DescriptorHelper() {
    }

    public static HashMap annotate(Class<?> key, Object annotation) {
        HashMap properties = new HashMap();
        properties.put(key, annotation);
        return properties;
    }
}
