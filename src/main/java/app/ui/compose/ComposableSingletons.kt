/*
 * Holds one shared composable lambda that draws the light back-arrow drawable with no content
 * description; TitleBar uses it as its back button content.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.alnolin.common.legolife.R

object ComposableSingletons {
    val backButtonIcon: @Composable RowScope.() -> Unit = {
        Image(
            painterResource(R.drawable.ic_back_light),
            null
        )
    }
}
