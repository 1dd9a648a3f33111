/*
 * Battery-announcement settings screen that mirrors stored switch states from the activity-scoped
 * PreferencesViewModel into local booleans, paints each toggle icon from them, and wires click
 * listeners that flip a boolean, repaint its icon and write it back. Only the main toggle touches
 * the foreground service: turning it on starts the service, and turning it off stops the service
 * only when isAnyFeatureOn reports nothing else enabled. Two sliders store the delay between
 * announcements in milliseconds and the repeat count. Everything goes through the view binding, so
 * it only works between onCreateView and onDestroyView.
 */
package nornevia.messaggeannouncer._views._fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._utils.InsetHelper
import nornevia.messaggeannouncer._utils.isAnyFeatureOn
import nornevia.messaggeannouncer._utils.repeatedTime
import nornevia.messaggeannouncer._utils.startForegroundService
import nornevia.messaggeannouncer._utils.stopForegroundService
import nornevia.messaggeannouncer._utils.toSeconds
import nornevia.messaggeannouncer._views._viewmodels.PreferencesViewModel
import nornevia.messaggeannouncer.databinding.AnnounceRepeatedTimeBinding
import nornevia.messaggeannouncer.databinding.DelayBwAnnouncementBinding
import nornevia.messaggeannouncer.databinding.FragmentBatteryBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class BatteryFragment : Hilt_BatteryFragment() {
    private var _binding: FragmentBatteryBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, because
     * onDestroyView resets the backing field to null.
     */
    private val binding get() = _binding!!

    private val preferencesViewModel: PreferencesViewModel by activityViewModels()

    /**
     * Local copies of the stored switch states, read in onViewCreated; each listener flips its
     * copy and then writes it back, so the copy and the stored value stay in step.
     */
    private var isMainSwitch = false
    private var isBatteryLowSwitch = false
    private var isBatteryFullSwitch = false
    private var isChargerConnectedSwitch  = false
    private var isChargerDisconnectedSwitch  = false
    /**
     * Shared dialog used by callDialog; it is created again each time the view is created, so it
     * is bound to the current context.
     */
    var alertDialog: Dialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentBatteryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InsetHelper.applyTopInset(binding.batteryToolbarId)
        // Created here rather than at construction because requireContext throws until the
        // fragment is attached.
        alertDialog = Dialog(requireContext())

        isMainSwitch = preferencesViewModel.getSwitchBatteryState
        isBatteryLowSwitch = preferencesViewModel.getSwitchBatteryLowState
        isBatteryFullSwitch = preferencesViewModel.getSwitchBatteryFullState

        isChargerConnectedSwitch = preferencesViewModel.getSwitchBatteryChargerConnectedState
        isChargerDisconnectedSwitch = preferencesViewModel.getSwitchBatteryChargerDisconnectedState

        // The covered view is shown whenever the main switch is off, and hidden when it is on.
        if (isMainSwitch) {
            binding.covered.visibility = View.GONE
            binding.whatsappSwitchId.setImageResource(R.drawable.call_enabled_white)
        }else{
            binding.whatsappSwitchId.setImageResource(R.drawable.call_disabled)
            binding.covered.visibility = View.VISIBLE
        }
        if (isBatteryLowSwitch) {
            binding.batteryLowSwitchId.setImageResource(R.drawable.call_enabled_black)
        }else {
            binding.batteryLowSwitchId.setImageResource(R.drawable.call_disabled_black)
        }
        if (isBatteryFullSwitch) {
            binding.batteryFullSwitchId.setImageResource(R.drawable.call_enabled_black)
        }else{
            binding.batteryFullSwitchId.setImageResource(R.drawable.call_disabled_black)
        }
        if (isChargerConnectedSwitch) {
            binding.chargerConnectedSwitchId.setImageResource(R.drawable.call_enabled_black)
        }else {
            binding.chargerConnectedSwitchId.setImageResource(R.drawable.call_disabled_black)
        }
        if (isChargerDisconnectedSwitch) {
            binding.chargerDisconnectedSwitchId.setImageResource(R.drawable.call_enabled_black)
        }else {
            binding.chargerDisconnectedSwitchId.setImageResource(R.drawable.call_disabled_black)
        }

        // The new state is saved before the service decision, so that isAnyFeatureOn, which reads
        // the view model, already sees battery announcements as off when it decides whether to
        // stop the service.
        binding.whatsappSettingSwitchContainerId.setOnClickListener {
            isMainSwitch = !isMainSwitch
            preferencesViewModel.setSwitchBatteryState(isMainSwitch)

            if (isMainSwitch) {
                // Enabled
                binding.covered.visibility = View.GONE
                binding.whatsappSwitchId.setImageResource(R.drawable.call_enabled_white)
                // The context can be null if the fragment has been detached; the service is then
                // not started.
                context?.startForegroundService()

            } else {
                // Disabled
                binding.covered.visibility = View.VISIBLE
                binding.whatsappSwitchId.setImageResource(R.drawable.call_disabled)

                // Stop service if no features remain on
                if (!isAnyFeatureOn(preferencesViewModel)) {
                    context?.stopForegroundService()
                }
            }
        }

        // The four sub-toggles follow the same pattern: flip, repaint with the black icons, then
        // save. None of them starts or stops the service.
        binding.batteryLowId.setOnClickListener {
            isBatteryLowSwitch = !isBatteryLowSwitch

            // Update UI
            if (isBatteryLowSwitch) {
                binding.batteryLowSwitchId.setImageResource(R.drawable.call_enabled_black)
            } else {
                binding.batteryLowSwitchId.setImageResource(R.drawable.call_disabled_black)
            }

            // Save state
            preferencesViewModel.setSwitchBatteryLowState(isBatteryLowSwitch)
        }

        binding.batteryFullId.setOnClickListener {
            isBatteryFullSwitch = !isBatteryFullSwitch

            // Update UI
            if (isBatteryFullSwitch) {
                binding.batteryFullSwitchId.setImageResource(R.drawable.call_enabled_black)
            } else {
                binding.batteryFullSwitchId.setImageResource(R.drawable.call_disabled_black)
            }

            // Save state
            preferencesViewModel.setSwitchBatteryFullState(isBatteryFullSwitch)
        }

        binding.chargerConnectedId.setOnClickListener {
            isChargerConnectedSwitch = !isChargerConnectedSwitch

            if (isChargerConnectedSwitch) {
                binding.chargerConnectedSwitchId.setImageResource(R.drawable.call_enabled_black)
            } else {
                binding.chargerConnectedSwitchId.setImageResource(R.drawable.call_disabled_black)
            }
            preferencesViewModel.setSwitchBatteryChargerConnectedState(isChargerConnectedSwitch)
        }

        binding.chargerDisconnectedId.setOnClickListener {
            isChargerDisconnectedSwitch = !isChargerDisconnectedSwitch

            if (isChargerDisconnectedSwitch) {
                binding.chargerDisconnectedSwitchId.setImageResource(R.drawable.call_enabled_black)
            } else {
                binding.chargerDisconnectedSwitchId.setImageResource(R.drawable.call_disabled_black)
            }
            preferencesViewModel.setSwitchBatteryChargerDisconnectedState(isChargerDisconnectedSwitch)
        }

        // Converts the stored milliseconds to seconds; for example, 5000 becomes 5.0 and moves the
        // slider to 5, while 7000 becomes 7.0, fails the check and leaves the slider at its layout
        // value.
        val delaySeconds = (preferencesViewModel.batteryDelayBWAnnounce / 1000.0)
        if (delaySeconds.toFloat() < 6.0) {
            binding.slider1.setValue(delaySeconds.toFloat())
        }

        // The same cutoff applies to the repeat count: a stored 3 moves the slider to 3.0, and 6
        // or more leaves the slider unchanged.
        if (preferencesViewModel.batteryAnnounceRepeatedTime.toFloat() < 6.0) {
            binding.slider2.setValue(preferencesViewModel.batteryAnnounceRepeatedTime.toFloat())
        }

        // The listeners are added after the initial setValue calls, so restoring the saved values
        // does not trigger them or write back to preferences; setDefaultSwitch fills in the labels
        // instead.
        binding.slider1.addOnChangeListener { slider, value, fromUser ->
            binding.delayBetweenAnnounceTime.text = "${value.toInt()} Second"
            // Stores whole seconds as milliseconds; for example, a slider value of 4.0 is saved as
            // 4000L and shown as "4 Second".
            preferencesViewModel.setBatteryDelayBWAnnounce((value.toInt() * 1000).toLong())

        }

        binding.slider2.addOnChangeListener { slider, value, fromUser ->
            binding.repeatedAnnounceTimes.text = "${value.toInt()} Times"
            // The slider's float is truncated to an Int, so 2.0 is stored as 2.
            preferencesViewModel.setBatteryAnnounceRepeatedTime(value.toInt())

        }

        // Fills in both labels from the stored values, because the slider listeners have not fired
        // yet.
        setDefaultSwitch()
        binding.batteryToolbarId.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

    }
    /**
     * Reuses the shared dialog and fills in its battery-specific text, icon and button colour.
     * Because it is not cancelable, neither back nor an outside tap closes it.
     */
    private fun callDialog() {
        alertDialog?.setContentView(R.layout.call_dialog)

        alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog?.window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_LTR

        alertDialog?.setCancelable(false)
        alertDialog?.show()

        // The views are looked up on the dialog after setContentView has inflated call_dialog; an
        // id missing from that layout gives null, and the safe calls then skip it.
        val text2 = alertDialog?.findViewById<TextView>(R.id.text2)
        val okImage = alertDialog?.findViewById<ImageView>(R.id.ic_ok_call_dig)
        val btnContinue = alertDialog?.findViewById<CardView>(R.id.btnDone)

        text2?.text = getString(R.string.battery_announcer_enabled_successfully)
        okImage?.setImageResource(R.drawable.ic_ok_battery_dig)
        btnContinue?.setCardBackgroundColor(resources.getColor(R.color.battery_screen_color))

        btnContinue?.setOnClickListener {

            // Starts the service before navigating to the main fragment, but only while the
            // fragment still has a context.
            context?.startForegroundService()

            findNavController().navigate(R.id.action_batteryFragment_to_mainFragment)
        }
    }
    private fun setDefaultSwitch(){

        binding.delayBetweenAnnounceTime.text = preferencesViewModel.batteryDelayBWAnnounce.toSeconds()
        binding.repeatedAnnounceTimes.text = preferencesViewModel.batteryAnnounceRepeatedTime.repeatedTime()

    }

    /**
     * Holds the chosen delay in a local variable and commits it only on Save; Cancel discards it.
     * Only 5000 to 8000 ms map to a radio button. For example, a stored 6000 checks the second
     * button, and picking the third then saving stores 7000L.
     */
    private fun delayBWAnnouncementDialog(){
        context?.let { myContext ->

            var selectedDelay = preferencesViewModel.batteryDelayBWAnnounce

            val newBinding = DelayBwAnnouncementBinding.inflate(layoutInflater)
            // This local dialog shadows the alertDialog field, so dismissing it leaves the shared
            // dialog untouched.
            val alertDialog = AlertDialog.Builder(myContext, R.style.MyAlertDialogTheme).create()
            alertDialog.setView(newBinding.root)

            // A stored value outside the four options, such as one set by slider1, leaves no
            // button checked. Saving without a pick then writes the original value back unchanged.
            when(selectedDelay){
                5000L ->{ newBinding.radioButtonOne.isChecked = true }
                6000L ->{ newBinding.radioButtonTwo.isChecked = true }
                7000L ->{ newBinding.radioButtonThree.isChecked = true }
                8000L ->{ newBinding.radioButtonFour.isChecked = true }
            }

            newBinding.radioGroup.setOnCheckedChangeListener{ _, checkedId ->
                when(checkedId){
                    R.id.radioButtonOne ->{ selectedDelay = 5000L }
                    R.id.radioButtonTwo ->{ selectedDelay = 6000L }
                    R.id.radioButtonThree ->{ selectedDelay = 7000L }
                    R.id.radioButtonFour ->{ selectedDelay = 8000L }
                }
            }

            newBinding.saveButtonId.setOnClickListener {
                preferencesViewModel.setBatteryDelayBWAnnounce(selectedDelay)
                binding.delayBetweenAnnounceTime.text = preferencesViewModel.batteryDelayBWAnnounce.toSeconds()
                alertDialog.dismiss()
            }
            newBinding.cancelButtonId.setOnClickListener {
                alertDialog.dismiss()
            }
            alertDialog.show()
        }
    }

    /**
     * Works the same way as the delay dialog, but for repeat counts 1 to 4; for example, a stored
     * 2 checks the second button, and any other count leaves none checked.
     */
    private fun announceRepeatedDelayDialog(){
        context?.let { myContext ->

            var selectedRepeat = preferencesViewModel.batteryAnnounceRepeatedTime

            val newBinding = AnnounceRepeatedTimeBinding.inflate(layoutInflater)
            val alertDialog = AlertDialog.Builder(myContext, R.style.MyAlertDialogTheme).create()
            alertDialog.setView(newBinding.root)

            when(selectedRepeat){
                1 ->{ newBinding.radioButtonOne.isChecked = true }
                2 ->{ newBinding.radioButtonTwo.isChecked = true }
                3 ->{ newBinding.radioButtonThree.isChecked = true }
                4 ->{ newBinding.radioButtonFour.isChecked = true }
            }

            newBinding.radioGroup.setOnCheckedChangeListener{ _, checkedId ->
                when(checkedId){
                    R.id.radioButtonOne ->{ selectedRepeat = 1 }
                    R.id.radioButtonTwo ->{ selectedRepeat = 2 }
                    R.id.radioButtonThree ->{ selectedRepeat = 3 }
                    R.id.radioButtonFour ->{ selectedRepeat = 4 }
                }
            }

            newBinding.saveButtonId.setOnClickListener {
                preferencesViewModel.setBatteryAnnounceRepeatedTime(selectedRepeat)
                binding.repeatedAnnounceTimes.text = preferencesViewModel.batteryAnnounceRepeatedTime.repeatedTime()
                alertDialog.dismiss()

            }
            newBinding.cancelButtonId.setOnClickListener {
                alertDialog.dismiss()
            }
            alertDialog.show()
        }
    }

    /**
     * Dropping the binding releases the view hierarchy; any later access through binding, for
     * example from a dialog callback, would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
