/*
 * Contract for a Map view, its key set, and removing one key–Long pair.
 */
package app.data;

import java.util.Map;
import java.util.Set;

public interface MultiValueMap {
    Map asMap();

    Set keySet();

    boolean removeEntry(Object key, Long value);
}
