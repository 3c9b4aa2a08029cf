package camera

/**
 * The values of AnalyticsTracker.trackingState: events go out only while it is TRACKING.
 */
object DoorStateUtils {
    const val TRACKING = 1
    const val NO_TRACKING = 2
}
