/*
 * Wraps the app's base and application contexts with the locale helper so the chosen app language
 * applies everywhere. onCreate then starts Firebase, logging and the SDK before any other
 * component runs.
 */
package nornevia.messaggeannouncer

import android.app.Application
import android.content.Context
import android.content.res.Configuration

import nornevia.messaggeannouncer._utils.TimberUtils

import com.google.firebase.FirebaseApp
import com.zendavia.jedy_core_sdk.ZendaViaSDK
import com.zeugmasolutions.localehelper.LocaleHelper
import com.zeugmasolutions.localehelper.LocaleHelperApplicationDelegate

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class CallerId : Hilt_CallerId() {
    /**
     * The same delegate serves attachBaseContext and onConfigurationChanged, so the locale set at
     * attach is reapplied when the configuration changes.
     */
    private val localeAppDelegate = LocaleHelperApplicationDelegate()
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(localeAppDelegate.attachBaseContext(base))
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        localeAppDelegate.onConfigurationChanged(this)
    }
    override fun getApplicationContext(): Context {
        // Every request for the application context is wrapped, so code that uses it also sees the
        // app locale.
        return LocaleHelper.onAttach(super.getApplicationContext())
    }
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        TimberUtils.configTimber()
        ZendaViaSDK.setDebugMode(false)
        ZendaViaSDK.init(this, null, "YOUR_API_KEY")
    }
}
