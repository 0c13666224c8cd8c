/*
 * Finds the first installed content provider that answers the emoji-font load intent and wraps its
 * authority in a font loader; gives null when none answers.
 */
package emoji

import android.content.Context
import android.content.Intent
import fonts.FontLoader

class FontLoadRequest(val context: Context)

class FontProvider(val loader: FontLoader)

object FontProviderLookup {
    fun find(context: Context): FontProvider? {
        val providers = context.packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
        val info = providers.firstOrNull() ?: return null
        return FontProvider(FontLoader(context, info.providerInfo.authority))
    }
}
