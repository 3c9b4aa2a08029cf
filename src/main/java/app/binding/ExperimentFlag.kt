/*
 * Marker type for flags treated as experiments; adds nothing beyond FeatureFlag.
 */
package app.binding

interface ExperimentFlag : FeatureFlag
