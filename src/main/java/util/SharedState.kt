package util

/**
 * The state that AppUtils.sharedState holds for the whole process.
 */
class SharedState
