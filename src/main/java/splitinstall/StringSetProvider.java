/*
 * Supplies a set of name strings on demand through getNames.
 */
package splitinstall;

import java.util.Set;

public interface StringSetProvider {
    Set<String> getNames();
}
