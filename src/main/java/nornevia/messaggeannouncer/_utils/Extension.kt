/*
 * Top-level extension helpers for the app's screens: view visibility, system bar styling and
 * immersive mode, outbound links and share or feedback intents, connectivity and sensor checks,
 * language and voice lists, persisted theme mode, text-to-speech playback and a single shared
 * sound player. The language list, `getMyLocales` and `getVoiceLocales` share one position scheme,
 * so a picker index selects matching entries in all three. Theme helpers keep the night mode as an
 * int under the `"dark"` key through `PrefUtil`. `playSound`, `stopSound` and `releaseMediaPlayer`
 * share the file-level player and `isSoundPlaying` flag, so every caller goes through one player.
 */
package nornevia.messaggeannouncer._utils

import android.app.Activity
import android.app.ActivityManager
import android.app.Service
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.WindowCompat

import com.zeugmasolutions.localehelper.Locales

import nornevia.messaggeannouncer.R

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Set true only after a player starts, and reset on completion or release. While true, `playSound`
 * returns at once, so a second request is dropped rather than queued.
 */
var isSoundPlaying = false

/**
 * The single player shared by every context that calls `playSound`. It is released and nulled by
 * `releaseMediaPlayer` before a new one is assigned.
 */
private var mediaPlayer: MediaPlayer? = null

fun Context.messageToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Writes visibility only when it differs, and returns the view so calls can be chained.
 * `INVISIBLE` keeps the view's layout space, unlike `remove`.
 */
fun View.hide(): View {
    if (this.visibility != View.INVISIBLE)
        this.visibility = View.INVISIBLE
    return this
}

fun View.show(): View {
    if (this.visibility != View.VISIBLE)
        this.visibility = View.VISIBLE
    return this
}

/**
 * `GONE` takes the view out of layout entirely, so neighbours reflow into its space.
 */
fun View.remove(): View {
    if (this.visibility != View.GONE)
        this.visibility = View.GONE
    return this
}

fun Activity.setStatusBarAndNavigationBarColors() {
    // Masking `uiMode` isolates the night bits, so `isDarkMode` reflects the configuration
    // actually applied, not the stored preference.
    val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    val isDarkMode = currentNightMode == Configuration.UI_MODE_NIGHT_YES

    // Set the status bar and navigation bar colors
    window.statusBarColor = ContextCompat.getColor(this, R.color.txt_color)
    // Both bars get the same colour resource, resolved through the activity so night-qualified
    // resources apply.
    window.navigationBarColor = ContextCompat.getColor(this, R.color.txt_color)

    // Adjust system UI appearance based on the mode
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.apply {
            if (isDarkMode) {
                // Dark mode logic
                setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                // The first argument is the value and the second the mask, so this sets the flag.
                // In the light branch, passing 0 with the same mask clears it.
                setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                )
            } else {
                // Light mode logic
                setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
            }
        }
    } else {
        // Assigning replaces the whole `systemUiVisibility` word. Any fullscreen or
        // hide-navigation flags set earlier by `setSystemUIVisibility` are cleared, so the order
        // of these two calls matters.
        var systemUiVisibility = 0
        if (isDarkMode) {
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = systemUiVisibility
    }
}

/**
 * `navigationBarColor` is a colour resource id, not a colour value, because it is resolved through
 * `ContextCompat.getColor`.
 */
fun Activity.changeNavigationBarColor(navigationBarColor: Int, isNavigationBarLight: Boolean = false) {
    window.run {
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The window only paints bar backgrounds when this flag is set. Without it, the colour
        // assigned below has no visible effect.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        this.navigationBarColor = ContextCompat.getColor(this@changeNavigationBarColor, navigationBarColor)

        // True gives dark navigation icons for a light bar. The default false keeps light icons.
        WindowCompat.getInsetsController(this, decorView).isAppearanceLightNavigationBars = isNavigationBarLight
    }
}

fun Long.toSeconds(): String {
    // Integer division truncates, so 4500 ms gives "4 Seconds" and 999 ms gives "0 Seconds".
    return "${this / 1000} Seconds"
}

fun Int.repeatedTime(): String {
    return "$this Times"
}

fun Activity.setSystemUIVisibility(hide: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController!!.apply {
            val types = WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
            // Hide and show act on the same mask, so status and navigation bars always change
            // together.
            if (hide) hide(types) else show(types)
            // With bars hidden, a swipe shows them briefly without leaving immersive mode.
            systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    } else {
        window.decorView.systemUiVisibility = if (hide) {
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            // Clearing only these three bits with `and inv()` keeps any other flags, such as the
            // light-status-bar flag, intact when the bars come back.
            window.decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY).inv()
        }
    }
}

fun Context.moreApps() {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")
            )
        )
    } catch (_: Exception) {
        // Any exception shows this toast, not just a missing handler.
        messageToast("No browser found")
    }
}

fun Context.privacyLink() {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                ("https://www.apps.example/privacy-policy/").toUri()
            )
        )
    } catch (_: ActivityNotFoundException) {
        // Only `ActivityNotFoundException` is caught here, so other failures propagate to the
        // caller.
        messageToast("No browser found")
    }
}

fun Context.shareApp() {
    try {
        val appPackageName = packageName

        val url = "https://play.google.com/store/apps/details?id=$appPackageName"

        // A plain-text `ACTION_SEND` carrying the store link built from this app's own package
        // name.
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }
        // A chooser lists every app that accepts plain text, instead of opening a default share
        // target.
        startActivity(Intent.createChooser(intent, getString(R.string.share)))
    } catch (_: ActivityNotFoundException) {
        messageToast("No browser found")
    }
}

fun Context.isNetworkAvailable(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // No active network, or no capabilities for it, counts as offline.
        val network = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return when {
            // Only cellular, Wi-Fi and Ethernet transports count. A network reporting only some
            // other transport returns false.
            network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            network.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    } else {
        // Below Q, the older connectivity API decides through the active network's `isConnected`
        // state.
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }
}

fun Context.feedback(title: String, description: String, feedbackEmoji: String = "") {
    try {
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            // The `message/rfc822` type together with `setPackage` restricts the intent to the one
            // named mail package. If that package is missing, `ActivityNotFoundException` triggers
            // the toast.
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@apps.example"))
            putExtra(Intent.EXTRA_SUBJECT, title)
            // The emoji comes first and the description follows on a new line. With the default
            // empty emoji, the body starts with a blank line.
            putExtra(Intent.EXTRA_TEXT, "$feedbackEmoji\n$description")
            setPackage("com.google.android.gm")
        }
        startActivity(emailIntent)
    } catch (_: ActivityNotFoundException) {
        messageToast("No email app found")
    }
}

/**
 * Position in this list must match the cases of `getMyLocales` and `getVoiceLocales`. For example,
 * index 18 is Persian here, `Locales.Persian` there, and `Locale("fa")` for speech. Reordering
 * entries here without the other two desynchronises them.
 */
fun Context.getLangData(): ArrayList<Lang> {
    return arrayListOf(
        Lang(R.drawable.flag_us, getString(R.string.english_us), Locales.English),
        Lang(R.drawable.flag_ar, getString(R.string.arabic), Locales.Arabic),
        Lang(R.drawable.flag_fr, getString(R.string.french), Locales.French),
        Lang(R.drawable.flag_germany, getString(R.string.german), Locales.German),
        Lang(R.drawable.flag_hi, getString(R.string.hindi), Locales.Hindi),
        Lang(R.drawable.flag_it, getString(R.string.italian), Locales.Italian),
        Lang(R.drawable.flag_jp, getString(R.string.japanese), Locales.Japanese),
        Lang(R.drawable.flag_kr, getString(R.string.korean), Locales.Korean),
        Lang(R.drawable.flag_spain, getString(R.string.spanish), Locales.Spanish),
        Lang(R.drawable.flag_pt, getString(R.string.portuguese), Locales.Portuguese),
        Lang(R.drawable.flag_id, getString(R.string.indonesian), Locales.Indonesian),
        Lang(R.drawable.flag_tr, getString(R.string.turkish), Locales.Turkish),
        Lang(R.drawable.flag_ru, getString(R.string.russian), Locales.Russian),
        Lang(R.drawable.flag_sk, getString(R.string.slovak), Locales.Slovak),
        Lang(R.drawable.flag_hu, getString(R.string.hungarian), Locales.Hungarian),
        Lang(R.drawable.flag_th, getString(R.string.thai), Locales.Thai),
        Lang(R.drawable.flag_vn, getString(R.string.vietnamese), Locales.Vietnamese),
        Lang(R.drawable.flag_ro, getString(R.string.romanian), Locales.Romanian),
        Lang(R.drawable.flag_ir, getString(R.string.persian), Locales.Persian),
        Lang(R.drawable.flag_pl, getString(R.string.polish), Locales.Polish),
        Lang(R.drawable.flag_bg, getString(R.string.bulgarian), Locales.Bulgarian),
        Lang(R.drawable.flag_my, getString(R.string.malay), Locales.Malay),
        Lang(R.drawable.flag_fi, getString(R.string.finnish), Locales.Finnish),
        Lang(R.drawable.flag_no, getString(R.string.norwegian), Locales.NorwegianNynorsk),
    )
}

/**
 * Maps a list position to the app's UI locale. Positions outside 0..23, including negatives, fall
 * back to English.
 */
fun getMyLocales(pos: Int): Locale {
    return when (pos) {
        0 -> Locales.English
        1 -> Locales.Arabic
        2 -> Locales.French
        3 -> Locales.German
        4 -> Locales.Hindi
        5 -> Locales.Italian
        6 -> Locales.Japanese
        7 -> Locales.Korean
        8 -> Locales.Spanish
        9 -> Locales.Portuguese
        10 -> Locales.Indonesian
        11 -> Locales.Turkish
        12 -> Locales.Russian
        13 -> Locales.Slovak
        14 -> Locales.Hungarian
        15 -> Locales.Thai
        16 -> Locales.Vietnamese
        17 -> Locales.Romanian
        18 -> Locales.Persian
        19 -> Locales.Polish
        20 -> Locales.Bulgarian
        21 -> Locales.Malay
        22 -> Locales.Finnish
        23 -> Locales.NorwegianNynorsk
        else -> Locales.English
    }
}

/**
 * Maps the same positions to a plain language locale for text-to-speech, with the same English
 * fallback for out-of-range positions.
 */
fun getVoiceLocales(pos: Int): Locale {
    return when (pos) {
        0 -> Locale.ENGLISH
        1 -> Locale("ar")
        2 -> Locale.FRENCH
        3 -> Locale.GERMAN
        4 -> Locale("hi")
        5 -> Locale.ITALIAN
        6 -> Locale.JAPANESE
        7 -> Locale.KOREAN
        8 -> Locale("es")
        9 -> Locale("pt")
        10 -> Locale("id")
        11 -> Locale("tr")
        12 -> Locale("ru")
        13 -> Locale("sk")
        14 -> Locale("hu")
        15 -> Locale("th")
        16 -> Locale("vi")
        17 -> Locale("ro")
        18 -> Locale("fa")
        19 -> Locale("pl")
        20 -> Locale("bg")
        21 -> Locale("ms")
        22 -> Locale("fi")
        23 -> Locale("nn")
        else -> Locale.ENGLISH
    }
}

/**
 * Four voice entries reuse `Lang`, with a drawable in the first slot and a different `Locales`
 * value in each third slot.
 */
fun Context.getVoiceData(): ArrayList<Lang> {
    return arrayListOf(
        Lang(R.drawable.v1, getString(R.string.aena), Locales.English),
        Lang(R.drawable.v2, getString(R.string.smith), Locales.Arabic),
        Lang(R.drawable.v3, getString(R.string.funny), Locales.French),
        Lang(R.drawable.v4, getString(R.string.alex), Locales.German),
    )
}

/**
 * Here `Lang`'s first field carries a raw sound resource id rather than a drawable, which is the
 * kind of id `playSound` expects.
 */
fun Context.getRingData(): ArrayList<Lang> {
    return arrayListOf(
        Lang(R.raw.s1, getString(R.string.ringtone_01), Locales.English),
        Lang(R.raw.s2, getString(R.string.ringtone_02), Locales.English),
        Lang(R.raw.s3, getString(R.string.ringtone_03), Locales.English),
        Lang(R.raw.s4, getString(R.string.ringtone_04), Locales.English),
    )
}

/**
 * The locale slot is always English, so only the icon and title vary between these three entries.
 */
fun Context.getProData(): ArrayList<Lang> {
    return arrayListOf(
        Lang(R.drawable.remove_ad, getString(R.string.remove_unwanted_ads), Locales.English),
        Lang(R.drawable.shake_premium, getString(R.string.shake_to_silance), Locales.English),
        Lang(R.drawable.dont_touch_premium, getString(R.string.don_t_touch_my_phone), Locales.English),
    )
}

fun Activity.openTermsOfUse() {
    try {
        // Every exception is swallowed, so with no browser installed the tap does nothing and
        // shows no feedback. The next two helpers behave the same way.
        startActivity(Intent(Intent.ACTION_VIEW, "https://www.apps.example/terms-conditions/".toUri()))
    } catch (_: Exception) {
    }
}

fun Activity.openSmartSwitch() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.smartswitch.phoneclone.datatransfer.fileshare.sendanywhereapp")))
    } catch (_: Exception) {
    }
}

fun Activity.openSubscriptionPage() {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    "http://play.google.com/store/account/subscriptions"
                )
            )
        )
    } catch (_: Exception) {
    }
}

/**
 * Eight settings rows, each pairing an icon with a title and subtitle. Their order in the list is
 * their display order.
 */
fun Context.getSettingData(): ArrayList<SettingModel> {
    return arrayListOf(
        SettingModel(R.drawable.s1, getString(R.string.app_appearance), getString(R.string.appearance_that_suits_you)),
        SettingModel(R.drawable.s2, getString(R.string.languages), getString(R.string.customize_to_your_regional_languages)),
        SettingModel(R.drawable.s3, getString(R.string.feedback), getString(R.string.give_your_valuable_feedback)),
        SettingModel(R.drawable.s4, getString(R.string.faq), getString(R.string.information_about_call_name_announcer)),
        SettingModel(R.drawable.s5, getString(R.string.rate_us), getString(R.string.rate_our_app_on_play_store)),
        SettingModel(R.drawable.s6, getString(R.string.share_the_app), getString(R.string.tell_your_friends_about_call_name_announcer)),
        SettingModel(R.drawable.s7, getString(R.string.privacy_policy), getString(R.string.read_our_privacy_policy_document)),
        SettingModel(R.drawable.s8, getString(R.string.more_apps), getString(R.string.explore_more_app_that_we_made_for_you)),
    )
}

fun Context.rateUs() {
    try {
        // The store's `market:` scheme is tried first. If nothing handles it, the catch opens the
        // web page for the same package instead.
        startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()))
    } catch (_: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
        )
    }
}

/**
 * Reapplies the stored mode without writing it back. Stored values other than 0, 1 and 2 leave the
 * current night mode unchanged.
 */
fun AppCompatActivity.checkToTheme() {
    Log.d("TAG", "checkToTheme: ${darkMode()}")
    when (darkMode()) {
        0 -> {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            delegate.applyDayNight()
        }

        1 -> {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            delegate.applyDayNight()
        }

        2 -> {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            delegate.applyDayNight()
        }
    }
}

/**
 * 0 is light, 1 is dark and 2 follows the system. With nothing stored, the result is 0, so the app
 * starts in light mode.
 */
fun Context.darkMode(): Int {
    val pr = PrefUtil(this)
    return pr.getInt("dark", 0)
}

/**
 * Only an explicit 1 counts as dark. Follow-system mode (2) returns false even when the system is
 * currently dark.
 */
fun Context.isDark(): Boolean {
    val pr = PrefUtil(this)
    return pr.getInt("dark", 0) == 1
}

fun Context.setDarkMode(value: Int) {
    val pr = PrefUtil(this)
    pr.setInt("dark", value)
}

/**
 * Sets the night mode and persists the choice, so a later `checkToTheme` restores it. Modes
 * outside 0..2 neither apply nor persist anything.
 */
fun AppCompatActivity.applyThemeMode(mode: Int) {
    when (mode) {
        0 -> {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            setDarkMode(0)
            delegate.applyDayNight()
        }

        1 -> {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            setDarkMode(1)
            delegate.applyDayNight()
        }

        2 -> {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            setDarkMode(2)
            delegate.applyDayNight()
        }
    }
}

/**
 * Switches to `Dispatchers.IO` before starting text-to-speech on the shared `TTSManager` engine.
 * `callback` runs when the language is rejected, when the utterance finishes or errors, or when
 * `speak` reports `ERROR`.
 */
suspend fun Context.speakTest(text: String, locale: Locale = Locale.getDefault(), pos: Int, callback: () -> Unit) {
    withContext(Dispatchers.IO) {
        TTSManager.initialize(this@speakTest) {
            TTSManager.tts?.apply {
                val result = setLanguage(locale)
                // A missing or unsupported language ends the call before any speech, but
                // `callback` still runs so callers can reset their UI.
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "Language not supported or missing data")
                    callback()
                    return@apply
                }
                // Positions 0 to 3 each set a pitch and rate pair. Any other position keeps
                // whatever the shared engine had from its previous use.
                when (pos) {
                    0 -> {
                        setPitch(1.3f)
                        setSpeechRate(0.9f)
                    }

                    1 -> {
                        setPitch(0.8f)
                        setSpeechRate(0.7f)
                    }

                    2 -> {
                        setPitch(1.1f)
                        setSpeechRate(1.5f)
                    }

                    3 -> {
                        setPitch(0.6f)
                        setSpeechRate(0.85f)
                    }

                }
                // The listener is set on the shared engine, replacing any listener installed by an
                // earlier call.
                setOnUtteranceProgressListener(object : android.speech.tts.UtteranceProgressListener() {
                    override fun onDone(utteranceId: String?) {
                        callback()
                    }

                    override fun onError(utteranceId: String?) {
                        callback()
                    }

                    override fun onStart(utteranceId: String?) {
                    }
                })
                // `QUEUE_FLUSH` drops anything still queued, so a new test interrupts one that is
                // still playing.
                val speakResult = speak(text, TextToSpeech.QUEUE_FLUSH, null, "utteranceId")
                if (speakResult == TextToSpeech.ERROR) {
                    Log.e("TTS", "Error in converting text to speech")
                    callback()
                }
            }
        }
    }
}

fun Context.performSpeech(text: String, profile: Int, animationView: View) {
    // Picks pitch and rate by profile, for example profile 2 gives pitch 0.5 and rate 1.1. Unknown
    // profiles use profile 0's values.
    val (pitch, rate) = when (profile) {
        0 -> 1.5f to 1.2f
        1 -> 1.3f to 1.0f
        2 -> 0.5f to 1.1f
        3 -> 0.8f to 0.9f
        else -> 1.5f to 1.2f
    }

    TTSManager.initialize(this) {
        // The speech language comes from the `"lang"` int in `"MySharedPref"`, mapped through
        // `getVoiceLocales`. If the key is missing, it reads 0 and speaks English.
        TTSManager.speak(text, pitch, rate, getVoiceLocales(
            getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getInt("lang", 0)
        )) {
            Log.d("TTS", "Speaking done.")
            // The view change is posted to the main looper, so it runs on the UI thread whichever
            // thread the completion callback arrives on.
            Handler(Looper.getMainLooper()).post {
                animationView.visibility = View.GONE
            }
        }
    }
}

fun Context.isSensorAvailable(sensorType: Int): Boolean {
    val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
    // A null default sensor means the device lacks that sensor type.
    return sensorManager.getDefaultSensor(sensorType) != null
}

fun Context.isServiceRunning(serviceClass: Class<out Service>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    var serviceRunning = false

    // Compares class names across the running services the call reports, stopping at the first
    // match.
    for (service in manager.getRunningServices(Int.MAX_VALUE)) {
        if (serviceClass.name == service.service.className) {
            serviceRunning = true
            break
        }
    }
    return serviceRunning
}

fun Context.playSound(soundResId: Int = R.raw.s1) {
    Log.d("MediaPlayer", "playSound called")
    // The guard makes repeat calls no-ops while a sound plays, so a new sound resource is ignored
    // until the current one completes or `stopSound` runs.
    if (isSoundPlaying) {
        Log.d("MediaPlayer", "Sound already playing, skipping")
        return
    }

    try {
        // An earlier player that finished without being released is stopped and released before a
        // new one is created. A state error from `stop` is logged and does not block the new
        // player.
        mediaPlayer?.apply {
            try {
                stop()
                release()
            } catch (e: IllegalStateException) {
                Log.e("MediaPlayer", "Error stopping MediaPlayer: ${e.message}")
            }
        }

        // `start` runs inside `apply`, before the player is assigned to `mediaPlayer`.
        mediaPlayer = MediaPlayer.create(this, soundResId).apply {
            // Completion releases the player and clears the flag, so the next `playSound` can
            // start a fresh one.
            setOnCompletionListener {
                isSoundPlaying = false
                Log.d("MediaPlayer", "Playback completed")
                releaseMediaPlayer()
            }
            start()
        }
        // Set only after `start` returns, so any failure caught below leaves the flag false and
        // later calls still attempt playback.
        isSoundPlaying = true
        Log.d("MediaPlayer", "Sound started")
    } catch (e: IllegalStateException) {
        Log.e("MediaPlayer", "Error playing sound: ${e.message}")
    } catch (e: Exception) {
        Log.e("MediaPlayer", "Unexpected error: ${e.message}")
    }
}

fun Context.stopSound() {
    // Releases the player even if it was not playing, which also resets `isSoundPlaying` through
    // `releaseMediaPlayer`.
    mediaPlayer?.apply {
        try {
            if (isPlaying) {
                stop()
                Log.d("MediaPlayer", "Sound stopped")
            }
            releaseMediaPlayer()
        } catch (e: IllegalStateException) {
            Log.e("MediaPlayer", "Error stopping MediaPlayer: ${e.message}")
        }
    }
}

/**
 * Nulling the reference after `release` stops later calls from touching a released player, and it
 * resets the shared flag.
 */
private fun releaseMediaPlayer() {
    mediaPlayer?.release()
    mediaPlayer = null
    isSoundPlaying = false
}

fun TextView.setGradient() {
}

fun Context.showToastMessage(message: String) {
}
