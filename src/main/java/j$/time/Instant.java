/*
 * Holds a point on the time line as a count of seconds plus a nanosecond part. The factories y
 * (milliseconds) and z (seconds plus nanos) normalise their input and pass through v, which checks
 * the seconds range. Field reads go through h, l, d and j, and queries go through n. A converts to
 * milliseconds, and compareTo, t and equals order or match instants on both parts.
 */
package j$.time;

import j$.time.p.a;
import j$.time.p.b;
import j$.time.p.c;
import j$.time.p.d_2;
import j$.time.p.e;
import j$.time.p.f;
import j$.time.p.g;
import j$.time.p.m;
import j$.time.temporal.ChronoField;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.TemporalAccessor;
import j$.time.temporal.TemporalField;
import j$.time.temporal.TemporalQuery;
import j$.time.temporal.UnsupportedTemporalTypeException;
import j$.time.temporal.ValueRange;

import java.io.Serializable;

public final class Instant implements TemporalAccessor, Comparable, Serializable {

    public static final Instant c_4 = new Instant(0, 0);

    private final long a_4;

    /**
     * The nanosecond part is always in 0..999999999, because every path into the private
     * constructor passes either zero or a floorMod result.
     */
    private final int b_4;

    static {
        z(-31557014167219200L, 0);
        z(31556889864403199L, 999999999);
    }

    public int compareTo(Object obj) {
        Instant instant = (Instant) obj;
        int compare = Long.compare(a_4, instant.a_4);
        // When the seconds are equal, the nanos break the tie; the subtraction cannot overflow
        // because both values lie in 0..999999999.
        return compare == 0 ? b_4 - instant.b_4 : compare;
    }

    @Override
    public int h(TemporalField field) {
        if (field instanceof ChronoField) {
            // Ordinal 0 returns the nanos, 2 returns the nanos divided by 1000, and 4 returns them
            // divided by 1000000; for example, b_4 = 123456789 gives 123456789, 123456 and 123.
            int ordinal = ((ChronoField) field).ordinal();
            if (ordinal == 0) {
                return b_4;
            }
            if (ordinal != 2) {
                if (ordinal != 4) {
                    if (ordinal == 28) {
                        ChronoField.INSTANT_SECONDS.w(a_4);
                    }
                    throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
                }
                return b_4 / 1000000;
            }
            return b_4 / 1000;
        }

        return j$.time.n.b.k(this, field).a(l(field), field);
    }

    private Instant(long j, int i) {
        a_4 = j;
        b_4 = i;
    }

    private static Instant v(long j, int i) {
        // The OR is zero only when both parts are zero, so every zero instant reuses c_4 instead
        // of allocating.
        if ((j | i) == 0) {
            return c_4;
        }
        if (j < -31557014167219200L || j > 31556889864403199L) {
            throw new DateTimeException("Instant exceeds minimum or maximum instant");
        }
        return new Instant(j, i);
    }

    public static Instant y(long j) {
        // Floor division keeps the nanos non-negative for negative input: y(-1) gives seconds -1
        // and nanos 999000000.
        return v(Math.floorDiv(j, 1000), Math.floorMod(j, 1000) * 1000000);
    }

    public static Instant z(long seconds, long nanos) {
        // Whole seconds in the nanos carry into the seconds: z(5, -1) gives seconds 4 and nanos
        // 999999999. addExact throws ArithmeticException if that carry overflows a long.
        return v(Math.addExact(seconds, Math.floorDiv(nanos, 1000000000L)), (int) Math.floorMod(nanos, 1000000000L));
    }

    public long A() {
        long seconds = a_4;
        // For negative seconds with nonzero nanos, one second moves into the millisecond term so
        // the multiply works on a smaller magnitude. For example, seconds -1 and nanos 500000000
        // give 0*1000 + 500 - 1000 = -500. multiplyExact and addExact throw on overflow.
        return (seconds >= 0 || b_4 <= 0)
                ? Math.addExact(Math.multiplyExact(a_4, 1000), b_4 / 1000000)
                : Math.addExact(Math.multiplyExact(a_4 + 1, 1000), (b_4 / 1000000) - 1000);
    }

    public int t(Instant other) {
        int compare = Long.compare(a_4, other.a_4);
        if (compare != 0) {
            return compare;
        }
        return b_4 - other.b_4;
    }

    @Override
    public boolean d(TemporalField field) {
        boolean z = true;
        if (field instanceof ChronoField) {
            if (!(field == ChronoField.INSTANT_SECONDS || field == ChronoField.NANO_OF_SECOND || field == ChronoField.MICRO_OF_SECOND || field == ChronoField.MILLI_OF_SECOND)) {
                z = false;
            }
            return z;
        }
        if (field == null || !field.n(this)) {
            z = false;
        }
        return z;
    }

    @Override
    public Object n(TemporalQuery query) {
        int i = m.a;
        // Query e.a is answered with ChronoUnit.NANOS and the six queries on the next line with
        // null. Any other query is run against this instant through its a method.
        if (query == e.a) {
            return ChronoUnit.NANOS;
        }
        if (query == b.a || query == d_2.a || query == g.a || query == c.a || query == a.a || query == f.a) {
            return null;
        }
        return query.a(this);
    }

    @Override
    public long l(TemporalField field) {
        int i;
        if (!(field instanceof ChronoField)) {
            return field.l(this);
        }
        int ordinal = ((ChronoField) field).ordinal();
        if (ordinal == 0) {
            i = b_4;
        } else if (ordinal == 2) {
            i = b_4 / 1000;
        } else if (ordinal == 4) {
            i = b_4 / 1000000;
        } else if (ordinal == 28) {
            return a_4;
        } else {
            throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
        }
        return (long) i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Instant)) {
            return false;
        }
        Instant instant = (Instant) obj;
        return a_4 == instant.a_4 && b_4 == instant.b_4;
    }

    public int hashCode() {
        long j = a_4;
        return ((int) (j ^ (j >>> 32))) + (b_4 * 51);
    }

    @Override
    public ValueRange j(TemporalField field) {
        return j$.time.n.b.k(this, field);
    }

    public long w() {
        return a_4;
    }

    public int x() {
        return b_4;
    }

    public String toString() {
        return j$.time.o.b.f.a(this);
    }
}
