package nornevia.messaggeannouncer

import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation

/**
 * What Android does at install time, before the app starts: the manifest's normal permissions are granted
 * (RevenueCat's configure in CallerId.onCreate checks INTERNET). Call it first in a test or start annotated
 * `@LazyApplication(LazyApplication.LazyLoad.ON)`, so that CallerId is created after it.
 */
object AppHost {
    fun grantInstallTimePermissions() {
        // Reached by reflection with access forced. A renamed or changed grantPermissions in
        // Robolectric fails here at run time, not at compile time.
        ShadowInstrumentation::class.java.getDeclaredMethod("grantPermissions", Array<String>::class.java)
            .apply { isAccessible = true }
            .invoke(Shadow.extract(ShadowInstrumentation.getInstrumentation()), arrayOf(
                "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.FOREGROUND_SERVICE", "android.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK",
                "android.permission.ACCESS_NOTIFICATION_POLICY", "com.android.vending.BILLING", "android.permission.WAKE_LOCK"))
    }
}
