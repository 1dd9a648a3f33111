/*
 * Service whose onBind returns null, so it can only be started, not bound; it declares an injected
 * AppRepository field.
 */
package nornevia.messaggeannouncer._services

import android.app.Service
import android.content.Intent
import android.os.IBinder

import nornevia.messaggeannouncer._repo.AppRepository

import javax.inject.Inject

class ForegroundService1 : Service() {
    @Inject
    lateinit var appRepository: AppRepository

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
