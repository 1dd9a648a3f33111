/*
 * Shows a splash screen whose progress bar climbs from 0 to 100 on a main-thread Handler while
 * setupRouter is called with this activity. The progress runnable reposts itself every 70 ms, so
 * the bar takes about 7 seconds (100 × 70 ms) to fill, then stops posting.
 */
package nornevia.messaggeannouncer._views._activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import nornevia.messaggeannouncer._utils.checkToTheme
import nornevia.messaggeannouncer.databinding.ActivitySplashBinding
import com.zendavia.jedy_core_sdk.ZendaViaSDK
import timber.log.Timber

const val TAG = "TEST_TAG"
class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding

    var progressStatus = 0
    val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        checkToTheme()
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        Timber.tag(TAG).e("SA onCreate")
        setContentView(binding.root)
        // progress Bar Configs
        handler.post(object : Runnable {
            override fun run() {
                if (progressStatus < 100) {
                    progressStatus += 1
                    binding.progressStartUp.progress = progressStatus
                    handler.postDelayed(this, 70)
                }
            }
        })
        navigateAfterSplash()
    }

    override fun onDestroy() {
        // Removes the self-reposting runnable so it stops touching the binding after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun navigateAfterSplash() {
        ZendaViaSDK.setupRouter(this)
    }
}
