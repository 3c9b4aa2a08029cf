package app.browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.customtabs.LinkException
import com.alnolin.sdk.browser.LEGOBrowserActivity

/**
 * Opens web links through the LEGO browser. [open]'s start flag 10 shows the parental gate first,
 * 20 opens the link directly.
 */
class BrowserLauncher {

    /**
     * Throws [LinkException] for a link that is no web address, which the browser cannot show.
     */
    @Throws(LinkException::class)
    fun open(context: Context, uri: Uri, startFlag: Int) {
        if (uri.scheme != "http" && uri.scheme != "https") {
            throw LinkException("Not a web link: $uri")
        }
        val intent = Intent(context, LEGOBrowserActivity::class.java)
            .setData(uri)
            .putExtra("com.alnolin.sdk.legobrowser.EXTRA.START_FLAG", startFlag)
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
