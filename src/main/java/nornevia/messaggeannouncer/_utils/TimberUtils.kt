/*
 * Provides a Timber setup hook, static for Java, with empty body.
 */
package nornevia.messaggeannouncer._utils

import kotlin.jvm.JvmStatic

object TimberUtils {

     @JvmStatic
     fun configTimber() {
     }
}
