package app.fullscreen2

/**
 * Aids in calculating and managing 
 * video progress thresholds
 *
 * @property duration The total duration of the video in milliseconds
 */
internal class VideoProgressThresholds(
  internal val duration: Int
) {

  /**
   * Duration that corresponds to 25% of the video's duration.
   */
  internal val quarterMark = (25 * duration) / 100

  /**
   * Duration that corresponds to 50% of the video's duration.
   */
  internal val halfMark = (50 * duration) / 100

  /**
   * Duration that corresponds to 75% of the video's duration.
   */
  internal val threeQuarterMark = (75 * duration) / 100
}
