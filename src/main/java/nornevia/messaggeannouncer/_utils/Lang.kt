/*
 * Pairs an image resource and a label with a locale, English unless given.
 */
package nornevia.messaggeannouncer._utils

import com.zeugmasolutions.localehelper.Locales
import java.util.Locale

data class Lang(var img: Int, var txt: String, var locale: Locale = Locales.English)
