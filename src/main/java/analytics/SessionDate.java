/*
 * A Date with no added members; addCommonParams casts session dates to it.
 */
package analytics;

import java.util.Date;

public final class SessionDate extends Date {
}
