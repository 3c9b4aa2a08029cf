package app.fullscreen2

/**
 * Submits the progress for the video.
 * 
 * Ths will only work if the [FullScreenVideoViewModel.isLongVideo]
 * is enabled.
 */
internal suspend fun FullScreenVideoViewModel.submitVideoProgressIfLong(
  progress: Long
) {
  // Submit the video progress:
  if (isLongVideo) {
    // toInt keeps only the low 32 bits of larger values.
    submitVideoProgress.submit(
      videoId = videoItem.videoId,
      progress = progress.toInt()
    )
  }
}
