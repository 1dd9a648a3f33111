/*
 * Runs the shake-to-silence screen. It reads the stored shake switch and two slider settings from
 * the activity-scoped PreferencesViewModel, shows them in the layout, and writes every change
 * straight back. Turning the switch on needs an accelerometer and notification policy (Do Not
 * Disturb) access; without that access, a tap opens the system settings page instead of toggling.
 * Enabling starts the foreground service, while disabling stops it only when isAnyFeatureOn
 * reports that no other feature is on.
 */
package nornevia.messaggeannouncer._views._fragments

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._utils.InsetHelper
import nornevia.messaggeannouncer._utils.isAnyFeatureOn
import nornevia.messaggeannouncer._utils.isSensorAvailable
import nornevia.messaggeannouncer._utils.startForegroundService
import nornevia.messaggeannouncer._utils.stopForegroundService
import nornevia.messaggeannouncer._views._viewmodels.PreferencesViewModel
import nornevia.messaggeannouncer.databinding.FragmentShakeBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ShakeFragment : Hilt_ShakeFragment() {
    private var isMainSwitch = false
    private var isBatteryLowSwitch = false

    private var _binding: FragmentShakeBinding? = null
    private val binding get() = _binding!!
    private var isBatteryFullSwitch = false
    private var isChargerConnectedSwitch = false
    private var isChargerDisconnectedSwitch = false
    /**
     * Scoped to the activity, so this screen shares one preferences instance with the other
     * fragments of that activity.
     */
    private val preferencesViewModel: PreferencesViewModel by activityViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentShakeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InsetHelper.applyTopInset(binding.toolbar.root)
        binding.toolbar.back.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.toolbar.title.text = requireContext().getString(R.string.shake_to_silance)

        // Cached so the click handler can flip the state without reading the view model again.
        isMainSwitch = preferencesViewModel.getSwitchShakeState
        isBatteryLowSwitch = preferencesViewModel.getSwitchBatteryLowState
        isBatteryFullSwitch = preferencesViewModel.getSwitchBatteryFullState
        isChargerConnectedSwitch = preferencesViewModel.getSwitchBatteryChargerConnectedState
        isChargerDisconnectedSwitch = preferencesViewModel.getSwitchBatteryChargerDisconnectedState
        if (isMainSwitch) {
            binding.covered.visibility = View.GONE
            binding.whatsappSwitchId.setImageResource(R.drawable.call_enabled_white)
        } else {
            binding.whatsappSwitchId.setImageResource(R.drawable.call_disabled)
            binding.covered.visibility = View.VISIBLE
        }
        // If no accelerometer is present, the tap is ignored and nothing is stored.
        binding.whatsappSettingSwitchContainerId.setOnClickListener {
            if (requireContext().isSensorAvailable(Sensor.TYPE_ACCELEROMETER)) {


                val notificationManager =
                    requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Without Do Not Disturb access, the state is left unchanged; the user must come
                // back and tap again after granting it.
                if (!notificationManager.isNotificationPolicyAccessGranted) {
                    val intent = Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } else {

                    isMainSwitch = !isMainSwitch

                    // Update data object
                    preferencesViewModel.setSwitchShakeState(isMainSwitch)
                    if (isMainSwitch) {
                        binding.covered.visibility = View.GONE
                        binding.whatsappSwitchId.setImageResource(R.drawable.call_enabled_white)

                        context?.startForegroundService()
                    } else {
                        // The service is shared, so it is stopped only when isAnyFeatureOn finds
                        // no other enabled feature.
                        if (!isAnyFeatureOn(preferencesViewModel)) context?.stopForegroundService()
                        binding.covered.visibility = View.VISIBLE
                        binding.whatsappSwitchId.setImageResource(R.drawable.call_disabled)
                    }

                }
            }

        }
        // Stored values of 6 or more are not pushed into the slider, which then keeps its layout
        // default; for example, a stored 4.0 moves the thumb to 4, but a stored 7.0 does not.
        if (preferencesViewModel.getShakeThreshold < 6f) {
            binding.slider1.value = preferencesViewModel.getShakeThreshold

        }
        // Attached after the initial value is set, so loading the stored value neither writes it
        // back nor updates the label; the label changes only once the slider moves.
        binding.slider1.addOnChangeListener { slider, value, fromUser ->
            binding.delayBetweenAnnounceTime.text = "${value.toInt()} Times"
            preferencesViewModel.setShakeThreshold(value)
        }
        if (preferencesViewModel.getSecondsBetweenShakes < 6f) {
            binding.slider2.value = preferencesViewModel.getSecondsBetweenShakes.toFloat()
        }


        binding.slider2.addOnChangeListener { slider, value, fromUser ->
            binding.delayBetweenAnnounceTime1.text = "${value.toInt()} Seconds"
            // Seconds are stored as a whole number, so a slider value such as 2.7 is saved as 2.
            preferencesViewModel.setSecondsBetweenShakes(value.toInt())
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the getter throws instead of touching a destroyed view.
        _binding = null
    }

}
