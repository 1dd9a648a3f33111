/*
 * Hosts the main screen. It inflates the layout, passes the ad container to the inset helper and
 * shows a native banner in it. On Android 13 and later it requests notification permission, and on
 * first launch it opens LanguageActivity. The permission result is only logged. Each resume hides
 * the ad container when the stored premium flag is set, and a toolbar action opens a popup menu
 * anchored to that action's view.
 */
package nornevia.messaggeannouncer._views._activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._utils.InsetHelper
import nornevia.messaggeannouncer._utils.PrefUtil
import nornevia.messaggeannouncer._utils.checkToTheme
import nornevia.messaggeannouncer._utils.showSdkNativeBanner
import nornevia.messaggeannouncer.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    private lateinit var activityMainBinding: ActivityMainBinding


    /**
     * Registered as a field initializer so it exists before the activity reaches STARTED, which
     * registerForActivityResult requires; the callback only logs the user's answer.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                Timber.tag("Permission").d("POST_NOTIFICATIONS permission granted")
            } else {
                Timber.tag("Permission").d("POST_NOTIFICATIONS permission denied")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and layout inflation, so whatever it applies to the activity
        // is in place before any view is created.
        checkToTheme()
        super.onCreate(savedInstanceState)
        activityMainBinding = ActivityMainBinding.inflate(layoutInflater)
        val view = activityMainBinding.root
        setContentView(view)
        InsetHelper.applySystemBarsInsets(activityMainBinding.adRel)
        showSdkNativeBanner(activityMainBinding.nativeAd)

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); older versions
        // never reach the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission()
        }
        checkFirstTimeAppOpening()
    }

    private fun checkFirstTimeAppOpening() {
        val pref: SharedPreferences =
            getSharedPreferences("CallerName", Context.MODE_PRIVATE)
        if (pref.getBoolean("isFirst", true)) {
            // isFirst defaults to true, so a missing key counts as a first launch; the flag is
            // cleared before LanguageActivity starts, so a later onCreate, including a recreate
            // after rotation, does not open it again.
            val edit = pref.edit()
            edit.putBoolean("isFirst", false)
            edit.apply()
            // first time task
            val intent = Intent(this, LanguageActivity::class.java)
            intent.putExtra("isFirstTime", true)
            startActivity(intent)

        }
    }

    private fun requestNotificationPermission() {
        // The rationale check only adds a log line; the request is launched whether or not it
        // returns true.
        if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            Timber.tag("Permission").d("MA Showing rationale for POST_NOTIFICATIONS permission")
        }
        // Directly ask for the permission
        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.action_menu, menu)
        menu?.findItem(R.id.action_more)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume so a premium flag set elsewhere applies on return; the container
        // is only hidden here, never shown again.
        if (PrefUtil(this).getBool("is_premium", false)) {
            activityMainBinding.adRel.visibility = View.GONE
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val menuItem = findViewById<View>(item.itemId)
        val popupMenu = PopupMenu(this, menuItem)
        popupMenu.menuInflater.inflate(R.menu.poupup_menu_consrt, popupMenu.menu)
        popupMenu.show()
        popupMenu.setOnMenuItemClickListener { menuItem1: MenuItem ->
            if (menuItem1.itemId == R.id.privacy_settings) {
                true
            } else {
                false
            }
        }

        return super.onOptionsItemSelected(item)

    }


}
