/*
 * Fills the force-update screen's observable fields once, in the constructor. Without killSwitch
 * it uses bundled strings and a prompt image; with it, it uses config-driven text and an error
 * image.
 */
package app.forceupdate

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.sdk.config.ConfigSource
import app.ui.getDrawableResource
import com.alnolin.common.legolife.R

internal class ForceUpdateViewState(context: Context, configSource: ConfigSource, killSwitch: Boolean) {
    val image = ObservableField<Drawable>()
    val title = ObservableField<String>()
    val description = ObservableField<String>()
    val visible = ObservableBoolean(false)

    init {
        if (!killSwitch) {
            title.set(context.resources.getString(R.string.forceUpdateScreen_title))
            description.set(context.resources.getString(R.string.forceUpdateScreen_description))
            image.set(context.getDrawableResource(R.drawable.force_update_prompt))
        } else {
            // The kill-switch text is looked up in config. A null result falls back to "Warning"
            // for the title and to an empty description.
            title.set(configSource.getValues("commonconfigurations", "appdialogue", "customvalues", "warning") ?: "Warning")
            description.set(configSource.getValues("commonconfigurations", "appdialogue", "customvalues", "killswitchtext") ?: "")
            image.set(context.getDrawableResource(R.drawable.img_something_went_wrong))
        }
        // The visible field is true only in the plain force-update case.
        visible.set(!killSwitch)
    }
}
