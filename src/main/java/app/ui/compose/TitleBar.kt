/*
 * Draws a screen header: a full-width bar in the primary content colour holding a back button at
 * the left and a centred title. It adds a second band of the same colour with a centred subtitle
 * when one is given. Pressing the button calls onBackPressed; the title and subtitle text is white
 * and uses bundled fonts.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.alnolin.common.legolife.R

@Composable
fun TitleBar(
    title: String,
    subtitle: String?,
    onBackPressed: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The 4dp top padding applies to both children; the button and title overlap inside this
        // Box and are positioned separately.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.default_content_primary), RectangleShape)
                .padding(PaddingValues(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp))
        ) {
            // A 48dp square with 12dp padding leaves 24dp for the icon. The transparent container
            // lets the bar colour show behind it.
            Button(
                onClick = { onBackPressed() },
                modifier = Modifier.size(48.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.White,
                    disabledContainerColor = Color.Transparent
                ),
                contentPadding = PaddingValues(12.dp),
                content = ComposableSingletons.backButtonIcon
            )
            // The 48dp padding on the left clears the back button, and the matching 48dp on the
            // right keeps the title centred over the full width. A lineHeight of 1.em makes each
            // line exactly 20sp tall.
            Text(
                text = title,
                modifier = Modifier
                    .padding(PaddingValues(start = 48.dp, top = 0.dp, end = 48.dp, bottom = 0.dp))
                    .align(Alignment.TopCenter),
                color = Color.White,
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.tobi_pro_extra_bold)),
                textAlign = TextAlign.Center,
                lineHeight = 1.em
            )
        }
        // When subtitle is null the band is skipped entirely. An empty string still draws it, at
        // least 24dp tall from the 8dp and 16dp padding.
        if (subtitle != null) {
            // It uses the same background colour as the title bar, so the two boxes read as one
            // continuous header.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.default_content_primary), RectangleShape),
                contentAlignment = Alignment.TopCenter
            ) {
                // The 46dp side insets keep the subtitle within about the same width as the title.
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(PaddingValues(start = 46.dp, top = 8.dp, end = 46.dp, bottom = 16.dp)),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.cera_pro_regular)),
                    textAlign = TextAlign.Center,
                    lineHeight = 1.em
                )
            }
        }
    }
}
