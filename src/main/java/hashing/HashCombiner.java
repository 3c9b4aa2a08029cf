package hashing;

/**
 * One step of a 31-based hash chain: adds the value's hash to the running hash and multiplies.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(Object value, int hash, int multiplier) {
        return (hash + (value != null ? value.hashCode() : 0)) * multiplier;
    }
}
