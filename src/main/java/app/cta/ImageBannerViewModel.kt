/*
 * Holds an image banner's data: optional texts and link, plus a required image and destination.
 */
package app.cta

import androidx.lifecycle.ViewModel
import app.destination.Destination

class ImageBannerViewModel(
  val title: String?,
  val subtitle: String?,
  val image: String,
  val buttonLabel: String?,
  val message: String?,
  val link: String?,
  val target: Destination
) : ViewModel()
