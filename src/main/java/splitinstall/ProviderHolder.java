/*
 * Holds one process-wide StringSetProvider that threads can set and read atomically; it starts
 * null.
 */
package splitinstall;

import java.util.concurrent.atomic.AtomicReference;

public final class ProviderHolder {
    public static final AtomicReference<StringSetProvider> provider = new AtomicReference<>(null);
}
