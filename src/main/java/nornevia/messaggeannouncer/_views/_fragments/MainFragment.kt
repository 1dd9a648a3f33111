/*
 * Runs the home screen: it shows the saved voice and tone choices and the on/off state of each
 * announcer feature, and offers quick tiles for Do Not Disturb, ringer mode, theme and torch. It
 * also sends taps on feature cards to their screens or to the offer page. All wiring happens in
 * onViewCreated, which reads the activity-scoped PreferencesViewModel, sets the listeners, may
 * start the foreground service, and starts a Timer that drives the offer slider. Private fields
 * hold each quick tile's state, and the click handlers read them to pick the next action and the
 * icon style. onResume adjusts the premium-only views, and onDestroyView cancels the timer and
 * clears the binding, so binding must not be used after that.
 */
package nornevia.messaggeannouncer._views._fragments

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._utils.AdsTAG
import nornevia.messaggeannouncer._utils.openOfferPage
import nornevia.messaggeannouncer._utils.isPremiumUser
import nornevia.messaggeannouncer._utils.Boarding
import nornevia.messaggeannouncer._utils.FlipUpPageTransformer
import nornevia.messaggeannouncer._utils.InsetHelper
import nornevia.messaggeannouncer._utils.isDark
import nornevia.messaggeannouncer._utils.getVoiceData
import nornevia.messaggeannouncer._utils.getRingData
import nornevia.messaggeannouncer._utils.applyThemeMode
import nornevia.messaggeannouncer._utils.isAnyFeatureOn
import nornevia.messaggeannouncer._utils.startForegroundService
import nornevia.messaggeannouncer._utils.setSafeOnClickListener
import nornevia.messaggeannouncer._views._activities.ImageAdapter
import nornevia.messaggeannouncer._views._activities.TAG
import nornevia.messaggeannouncer._views._viewmodels.PreferencesViewModel
import nornevia.messaggeannouncer.databinding.FragmentMainBinding
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import timber.log.Timber

/**
 * Hilt generates the Hilt_MainFragment superclass that this class extends, and that superclass
 * does the injection. activityViewModels() ties the view model to the host activity, so it
 * outlives this fragment's view.
 */
@AndroidEntryPoint(Fragment::class)
class MainFragment : Hilt_MainFragment() {

    /**
     * Starts true and is never read from the system, so the first tap always asks for
     * INTERRUPTION_FILTER_NONE. setDoNotDisturb flips it only when policy access is granted.
     */
    private var enableDoNotDisturbOnTap: Boolean = true
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var _binding: FragmentMainBinding? = null

    /**
     * Throws a NullPointerException if used outside the view's lifetime, for example from a late
     * callback after onDestroyView.
     */
    private val binding: FragmentMainBinding get() = _binding!!
    /**
     * Set once in onViewCreated. The torch methods skip the camera call when it is null, while
     * isFlashAvailable looks up its own instance.
     */
    private var cameraManager: CameraManager? = null
    private val preferencesViewModel: PreferencesViewModel by activityViewModels()

    /**
     * Records whether this fragment last switched the torch on and decides whether the next tap
     * turns it on or off. It starts false with each new fragment instance.
     */
    private var isTorch = false
    /**
     * True after the last toggle set vibrate mode, false after it set normal mode; it only drives
     * the tile's highlight.
     */
    private var isSilent = false
    /**
     * Created anew in every onViewCreated and cancelled in onDestroyView.
     */
    private var timer: Timer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before any preference getter below, so the reads see whatever this sets.
        preferencesViewModel.setDefaultPreferenceSetting()
        InsetHelper.applyTopInset(binding.top)
        if (requireContext().isDark()) binding.top1.setBackgroundResource(R.drawable.home_header_img1) else binding.top1.setBackgroundResource(R.drawable.home_header_img)

        // Each saved position is used directly as an index into the list from getVoiceData, so it
        // must stay within that list's size or this throws IndexOutOfBoundsException. The spam
        // tone indexes getRingData instead.
        binding.callerAnnouncerText1.text = requireContext().getVoiceData()[preferencesViewModel.getVoicePos].txt
        binding.smsAnnouncerText1.text = requireContext().getVoiceData()[preferencesViewModel.getMSGVoicePos].txt
        binding.batteryAnnouncerText1.text = requireContext().getVoiceData()[preferencesViewModel.getBATTERYVoicePos].txt
        binding.whatsappAnnouncerText1.text = requireContext().getVoiceData()[preferencesViewModel.getWAVoicePos].txt
        binding.spamCallText1.text = requireContext().getRingData()[preferencesViewModel.getSpamTone].txt
        // A saved threshold of 3 shows as "3 Times".
        binding.shakeText1.text = "${preferencesViewModel.getShakeThreshold} Times"

        // Each enabled feature has its own image, while every disabled feature shares
        // home_disabled.
        binding.callAnnouncerImageSwitch.setImageResource(if (preferencesViewModel.getSwitchCallState) R.drawable.call_enabled1 else R.drawable.home_disabled)
        binding.smsAnnouncerImageIdSwitch.setImageResource(if (preferencesViewModel.getSwitchMessageState) R.drawable.call_enabled2 else R.drawable.home_disabled)
        binding.batteryAnnouncerImageIdSwitch.setImageResource(if (preferencesViewModel.getSwitchBatteryState) R.drawable.call_enabled3 else R.drawable.home_disabled)
        binding.whatsappAnnouncerImageIdSwitch.setImageResource(if (preferencesViewModel.getSwitchWhatsappState) R.drawable.call_enabled4 else R.drawable.home_disabled)


        cameraManager = context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager?

        binding.dontDisturb.setOnClickListener {
            // The flag may be flipped inside setDoNotDisturb, so the branch below reads the new
            // value. With access granted, a tap with the flag true sets INTERRUPTION_FILTER_NONE,
            // the flag becomes false, and the else branch shows the highlighted bg1 with white.
            // Without access, the flag stays true and the plain style is applied.
            setDoNotDisturb(enableDoNotDisturbOnTap)
            if (enableDoNotDisturbOnTap) {
                binding.dontDisturbImg1.setBackgroundResource(R.drawable.home_settting_bg)
                binding.dontDisturbImg1.setColorFilter(ContextCompat.getColor(requireContext(), R.color.txt_color), PorterDuff.Mode.SRC_IN)
            } else {
                binding.dontDisturbImg1.setBackgroundResource(R.drawable.home_settting_bg1)
                binding.dontDisturbImg1.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white),PorterDuff.Mode.SRC_IN)
            }
        }

        binding.battery.setOnClickListener {
            val notificationManager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Without notification policy access, the tap only opens the system access screen and
            // returns. It changes neither the ringer mode nor the icon.
            if (!notificationManager.isNotificationPolicyAccessGranted) {
                startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
                return@setOnClickListener
            }
            toggleSilentOrRingingMode()
            // isSilent is true here when the toggle just moved the phone from normal to vibrate,
            // so the tile is highlighted.
            if (isSilent) {
                binding.batteryImg1.setBackgroundResource(R.drawable.home_settting_bg1)
                binding.batteryImg1.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white),PorterDuff.Mode.SRC_IN)
            } else {
                binding.batteryImg1.setBackgroundResource(R.drawable.home_settting_bg)
                binding.batteryImg1.setColorFilter(ContextCompat.getColor(requireContext(), R.color.txt_color),PorterDuff.Mode.SRC_IN)
            }

        }

        binding.darkLight.setOnClickListener {

            Toast.makeText(requireContext(), getString(R.string.long_press_for_details_functions), Toast.LENGTH_SHORT).show()
            // Passes 0 when the current theme is dark and 1 otherwise, then recreates the
            // activity. The icon styling set just before is therefore replaced when the view is
            // rebuilt.
            if (requireContext().isDark()) {
                binding.darkLightImg1.setBackgroundResource(R.drawable.home_settting_bg)
                binding.darkLightImg1.setColorFilter(ContextCompat.getColor(requireContext(), R.color.txt_color), PorterDuff.Mode.SRC_IN)
                (requireActivity() as AppCompatActivity).applyThemeMode(0)
                requireActivity().recreate()
            } else {
                binding.darkLightImg1.setBackgroundResource(R.drawable.home_settting_bg1)
                binding.darkLightImg1.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white),
                    PorterDuff.Mode.SRC_IN)
                (requireActivity() as AppCompatActivity).applyThemeMode(1)
                requireActivity().recreate()
            }
        }


        // Returning true consumes the long press, so the tile's normal click, which toggles the
        // torch, does not also fire.
        binding.flash.setOnLongClickListener {
            checkAndNavigate(R.id.action_mainFragment_to_flashLighFragment)
            true
        }

        binding.darkLight.setOnLongClickListener {
            checkAndNavigate(R.id.action_mainFragment_to_themesFragment)
            true
        }

        binding.flash.setOnClickListener {
            Toast.makeText(requireContext(), getString(R.string.long_press_for_details_functions), Toast.LENGTH_SHORT).show()
            // Only the first camera id is checked. If it reports no flash, the tap shows the toast
            // and nothing else.
            if (isFlashAvailable()) {
                if (!isTorch) {
                    Timber.tag("-123-").d("onViewCreated turnTorchOn: isAvaliabe")
                    turnTorchOn() }
                else {
                    Timber.tag("-123-").d("onViewCreated turnTorchOff: isAvaliabe")
                    turnTorchOff()
                }
            }
        }

        // The service is started only when at least one feature is enabled in preferences. Nothing
        // here stops it when all are off.
        if (isAnyFeatureOn(preferencesViewModel)) {
            requireContext().startForegroundService()
        }

        // Three offer slides. The first two share the slide_pro image and differ only in title.
        val list = arrayListOf(
            Boarding(
                R.drawable.slide_pro,
                getString(R.string.month_best_offer),
                getString(R.string.enjoy_more_benefits_with_premium),
                getString(R.string.subscription)
            ),
            Boarding(
                R.drawable.slide_pro,
                getString(R.string._06_month_best_offer),
                getString(R.string.enjoy_more_benefits_with_premium),
                getString(R.string.subscription)
            ),
            Boarding(
                R.drawable.slide_sale,
                getString(R.string.yearly_limited_offer),
                getString(R.string.because_you_deserve_the_best),
                getString(R.string.subscription)
            )
        )
        timer = Timer()

        // The task is handed this main-looper handler, the fragment and the slide list. It first
        // runs 4000 ms after scheduling and then every 12000 ms on the Timer's own thread.
        val handler = Handler(Looper.getMainLooper())
        // A tap on any slide opens the offer page, whichever slide is shown.
        val adapter = ImageAdapter(list) {
            requireActivity().openOfferPage()
        }

        binding.recycler.adapter = adapter
        // The empty configure block adds one tab per page with no text or icon. attach() keeps the
        // tabs and pager selection in step.
        TabLayoutMediator(binding.intoTabLayout, binding.recycler) { _, _ ->
        }.attach()
        binding.recycler.setPageTransformer(FlipUpPageTransformer())
        // Auto-advances the offer slides on the main thread
        timer?.schedule(MainFragmentOnViewCreatedClosure8(handler, this, list), 4000, 12000)

        // Each feature card goes through checkAndNavigate, so a tap is ignored unless this
        // fragment is the current destination.
        binding.callAnnouncerContainerId.setSafeOnClickListener {
            Timber.tag("onViewCreated").d("onViewCreated:1 ")
            checkAndNavigate(R.id.action_mainFragment_to_callFragment)
        }

        binding.smsAnnouncerContainerId.setSafeOnClickListener {
            Timber.tag("onViewCreated").d("onViewCreated:2 ")
            checkAndNavigate(R.id.action_mainFragment_to_SMSFragment)
        }

        binding.batteryAnnouncerContainerId.setSafeOnClickListener {
            checkAndNavigate(R.id.action_mainFragment_to_batteryFragment)
        }

        binding.whatsappAnnouncerContainerId.setSafeOnClickListener {
            checkAndNavigate(R.id.action_mainFragment_to_whatsappFragment)
        }

        binding.shakeContainerId.setSafeOnClickListener {
            // Shake and spam-call settings are premium-only. Other users get the offer page, and
            // only while the fragment is still attached, because requireActivity would throw
            // otherwise.
            if (requireContext().isPremiumUser()) {
                checkAndNavigate(R.id.action_mainFragment_to_shakeFragment)
            } else {
                if (isAdded) requireActivity().openOfferPage()
            }
        }

        binding.spamCallContainerId.setSafeOnClickListener {
            if (requireContext().isPremiumUser()) {
                checkAndNavigate(R.id.action_mainFragment_to_spamCallFragment)
            } else {
                if (isAdded) requireActivity().openOfferPage()
            }
        }

        binding.menu.setSafeOnClickListener {
            // Unlike the feature cards, the menu navigates without the current-destination check.
            findNavController().navigate(R.id.action_mainFragment_to_settingFragment)
        }

        binding.premium.setSafeOnClickListener {
            requireActivity().openOfferPage()
        }

    }

    /**
     * Navigating by an action id that the current destination does not define makes the Navigation
     * library throw. Checking for mainFragment first means a second quick tap, arriving after the
     * first has already moved to another screen, is dropped instead of crashing.
     */
    private fun checkAndNavigate(action: Int) {
        Timber.tag(TAG).w("MF checkAndNavigate")
        if (findNavController().currentDestination?.id == R.id.mainFragment) {
            Timber.tag(AdsTAG).d("MF checkAndNavigate to $action, showInterstitial")
            findNavController().navigate(action)
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.tag(TAG).w("MF OnResume")
        // For premium users it hides the lock icons on the shake and spam-call cards, the offer
        // slider and the premium button, and shows the premium header. Because this runs on every
        // resume, a purchase made on another screen is reflected on return.
        if (requireContext().isPremiumUser()) {
            binding.shakeImageSwitch.visibility = View.GONE
            binding.spamCallImageIdSwitch.visibility = View.GONE
            binding.recycler.visibility = View.GONE
            binding.premium.visibility = View.GONE
            binding.premiumHeader.visibility = View.VISIBLE
        } else {
            if (requireContext().isPremiumUser()) {
                binding.shakeImageSwitch.visibility = View.GONE
                binding.spamCallImageIdSwitch.visibility = View.GONE
            }
        }
    }

    /**
     * Uses only the first camera id, the same one the torch methods switch. A missing
     * FLASH_INFO_AVAILABLE value counts as false, and an empty camera list or a
     * CameraAccessException also yields false.
     */
    private fun isFlashAvailable(): Boolean {
        val cameraManager = requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            val cameraIdList = cameraManager.cameraIdList
            if (cameraIdList.isNotEmpty()) {
                val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraIdList[0])
                val flashAvailable =
                    cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                return flashAvailable == true
            } else {
                Timber.tag("YourTag").e("No camera available")
            }
        } catch (e: CameraAccessException) {
            Timber.tag("YourTag").e(e, "Error accessing camera")
        }
        return false
    }

    /**
     * isTorch and the highlighted icon are set only if nothing before them throws. Any exception
     * is printed and leaves the flag and icon as they were.
     */
    private fun turnTorchOn() {
        try {
            cameraManager?.let { cameraManager ->
                val cameraIdList = cameraManager.cameraIdList
                if (cameraIdList.isNotEmpty()) {
                    val cameraId: String = cameraManager.cameraIdList[0]
                    cameraManager.setTorchMode(cameraId, true)
                }
            }
            isTorch = true
            binding.flashImg1.setBackgroundResource(R.drawable.home_settting_bg1)
            binding.flashImg1.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white),PorterDuff.Mode.SRC_IN)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors turnTorchOn with torch mode false, the plain icon style, and isTorch cleared only
     * when no exception occurs.
     */
    private fun turnTorchOff() {
        try {
            cameraManager?.let { cameraManager ->
                val cameraIdList = cameraManager.cameraIdList
                if (cameraIdList.isNotEmpty()) {
                    val cameraId: String = cameraManager.cameraIdList[0]
                    cameraManager.setTorchMode(cameraId, false)
                }
            }
            isTorch = false
            binding.flashImg1.setBackgroundResource(R.drawable.home_settting_bg)
            binding.flashImg1.setColorFilter(ContextCompat.getColor(requireContext(), R.color.txt_color),PorterDuff.Mode.SRC_IN)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the system access screen only when access is missing. The user must come back and tap
     * again for the change to apply.
     */
    private fun requestDoNotDisturbPermission() {
        val notificationManager =
            requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (!notificationManager.isNotificationPolicyAccessGranted) {
            val intent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
            startActivity(intent)
        }
    }

    /**
     * With access granted, the tap flag is flipped before the filter is applied. enabled true
     * selects INTERRUPTION_FILTER_NONE and false selects INTERRUPTION_FILTER_ALL. Without access,
     * nothing is flipped and the access screen opens instead.
     */
    private fun setDoNotDisturb(enabled: Boolean) {
        val notificationManager =
            requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (notificationManager.isNotificationPolicyAccessGranted) {
            enableDoNotDisturbOnTap = !enableDoNotDisturbOnTap
            val interruptionFilter =
                if (enabled) NotificationManager.INTERRUPTION_FILTER_NONE
                else NotificationManager.INTERRUPTION_FILTER_ALL
            notificationManager.setInterruptionFilter(interruptionFilter)
        } else {
            requestDoNotDisturbPermission()
        }
    }

    /**
     * Silent and vibrate both go to normal with isSilent false, and normal goes to vibrate with
     * isSilent true, never to silent. Any other ringer value leaves both the mode and the flag
     * unchanged.
     */
    private fun toggleSilentOrRingingMode() {
        val audioManager =
            requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

        when (audioManager.ringerMode) {
            AudioManager.RINGER_MODE_SILENT -> {
                audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
                isSilent = false
            }

            AudioManager.RINGER_MODE_VIBRATE -> {
                audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
                isSilent = false
            }

            AudioManager.RINGER_MODE_NORMAL -> {
                audioManager.ringerMode = AudioManager.RINGER_MODE_VIBRATE
                isSilent = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops further slide runs from being scheduled against a view that is about to
        // go away. A fresh Timer is made in the next onViewCreated.
        timer?.cancel()
        _binding = null
    }
}
