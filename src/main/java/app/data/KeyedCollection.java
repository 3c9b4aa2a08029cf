/*
 * Collection type that can also report its keys as a Set.
 */
package app.data;

import java.util.Collection;
import java.util.Set;

public interface KeyedCollection extends Collection {
    Set keySet();
}
