package app.assets

import android.content.Context
import app.featureflags.FeatureFlagsConfig
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException

/**
 * Reads the bundled flag defaults from the app's assets. Returns null when the file is missing or
 * can't be parsed, so the app starts with no flags.
 */
class FeatureFlagsConfigLoader(private val context: Context) {

    fun load(): FeatureFlagsConfig? = try {
        context.assets.open(FILE_NAME).bufferedReader().use {
            Gson().fromJson(it, FeatureFlagsConfig::class.java)
        }
    } catch (e: IOException) {
        null
    } catch (e: JsonParseException) {
        null
    }

    private companion object {
        // The code names no asset for the defaults: the file is named after the class it holds,
        // as the app's other bundled JSON files are (ApplicationConfigurationDefault.json).
        val FILE_NAME = FeatureFlagsConfig::class.java.simpleName + ".json"
    }
}
