/*
 * Shows the settings screen titled by the don_t_touch_my_phone string, with an on/off toggle, a
 * threshold slider and a tone list. All state lives in the activity-scoped PreferencesViewModel.
 * onViewCreated reads that state to draw the initial UI. Each listener then writes its change
 * back, and the toggle also starts the foreground service or, when conditions allow, stops it. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package nornevia.messaggeannouncer._views._fragments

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
import nornevia.messaggeannouncer._utils.getRingData
import nornevia.messaggeannouncer._utils.isAnyFeatureOn
import nornevia.messaggeannouncer._utils.isSensorAvailable
import nornevia.messaggeannouncer._utils.playSound
import nornevia.messaggeannouncer._utils.startForegroundService
import nornevia.messaggeannouncer._utils.stopForegroundService
import nornevia.messaggeannouncer._views._activities.RingAdapter
import nornevia.messaggeannouncer._views._viewmodels.PreferencesViewModel
import nornevia.messaggeannouncer.databinding.FragmentSpamCallBinding

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injection reaches this fragment through the Hilt_SpamCallFragment superclass named in the
 * annotation, so the annotation and the superclass must stay in step.
 */
@AndroidEntryPoint(Fragment::class)
class SpamCallFragment : Hilt_SpamCallFragment() {

        /**
         * Local copy of the saved switch state, loaded in onViewCreated and flipped by both toggle
         * listeners, each of which writes it back to the ViewModel after the flip.
         */
        private var isMainSwitch: Boolean = false
        /**
         * Scoped to the host activity, so other fragments of that activity read and write the same
         * preferences instance.
         */
        private val preferencesViewModel: PreferencesViewModel by activityViewModels()
        private var _binding: FragmentSpamCallBinding? = null
        /**
         * Throws if used before onCreateView or after onDestroyView, because _binding is null
         * outside that window.
         */
        private val binding: FragmentSpamCallBinding
            get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding= FragmentSpamCallBinding.inflate(layoutInflater, container,false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InsetHelper.applyTopInset(binding.toolbar.root )
        binding.toolbar.back.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.toolbar.title.text=requireContext().getString(R.string.don_t_touch_my_phone)

        isMainSwitch = preferencesViewModel.getSwitchSpamState


        // The stored threshold equals the slider value plus 10, so only stored values from 10 to
        // 15 map onto the slider; a stored 13 sets the slider to 3, while a stored 20 leaves the
        // slider at its layout default.
        if(preferencesViewModel.getDontTouchThreshold-10 in 0f..5f)
        {
            binding.slider1.value=preferencesViewModel.getDontTouchThreshold-10
        }

        // Each move shows the whole seconds and saves the value plus 10, so a slider value of 4 is
        // stored as 14.
        binding.slider1.addOnChangeListener { _, value, _ ->
            binding.delayBetweenAnnounceTime1.text="${value.toInt()} Second"
            preferencesViewModel.setDontTouchThreshold(value+10)

        }



        // Draws the initial on/off look from the saved state without starting or stopping the
        // service.
        if (isMainSwitch) {
            binding.delayBetweenAnnounce.text= requireContext().getString(R.string.stop)
            binding.onOff.setImageResource(R.drawable.spam_on)
            binding.covered.visibility=View.GONE
            binding.whatsappSwitchId.setImageResource(R.drawable.call_enabled_white)
        } else {
            binding.delayBetweenAnnounce.text= requireContext().getString(R.string.activate)
            binding.onOff.setImageResource(R.drawable.spam_off)
            binding.whatsappSwitchId.setImageResource(R.drawable.call_disabled)
            binding.covered.visibility=View.VISIBLE
        }

        // The container and the onOff image run the same toggle logic; a click does nothing when
        // isSensorAvailable reports no accelerometer, so without one the state never changes here.
        binding.whatsappSettingSwitchContainerId.setOnClickListener {

            if (requireContext().isSensorAvailable(Sensor.TYPE_ACCELEROMETER)) {
                isMainSwitch = !isMainSwitch

                // The new state is saved before the off branch calls isAnyFeatureOn, so that check
                // runs with this switch already off.
                preferencesViewModel.setSwitchSpamState(isMainSwitch)
                if (isMainSwitch) {
                    binding.delayBetweenAnnounce.text= requireContext().getString(R.string.stop)
                    binding.onOff.setImageResource(R.drawable.spam_on)
                    binding.covered.visibility=View.GONE
                    binding.whatsappSwitchId.setImageResource(R.drawable.call_enabled_white)
                    context?.startForegroundService()
                } else {
                    binding.delayBetweenAnnounce.text= requireContext().getString(R.string.activate)
                    binding.onOff.setImageResource(R.drawable.spam_off)
                    // Stops the foreground service only when isAnyFeatureOn returns false;
                    // otherwise the service keeps running for whatever else that check counts as
                    // on.
                    if (!isAnyFeatureOn(preferencesViewModel)) context?.stopForegroundService()
                    binding.covered.visibility=View.VISIBLE
                    binding.whatsappSwitchId.setImageResource(R.drawable.call_disabled)

                }
            }
        }

        // Duplicates the container's toggle above, so any change to one must be made to the other
        // as well.
        binding.onOff.setOnClickListener{
            if (requireContext().isSensorAvailable(Sensor.TYPE_ACCELEROMETER)) {
                isMainSwitch = !isMainSwitch

                preferencesViewModel.setSwitchSpamState(isMainSwitch)
                if (isMainSwitch) {
                    binding.delayBetweenAnnounce.text= requireContext().getString(R.string.stop)
                    binding.onOff.setImageResource(R.drawable.spam_on)
                    binding.covered.visibility=View.GONE
                    binding.whatsappSwitchId.setImageResource(R.drawable.call_enabled_white)
                    context?.startForegroundService()
                } else {
                    binding.delayBetweenAnnounce.text= requireContext().getString(R.string.activate)
                    binding.onOff.setImageResource(R.drawable.spam_off)
                    if (!isAnyFeatureOn(preferencesViewModel)) context?.stopForegroundService()
                    binding.covered.visibility=View.VISIBLE
                    binding.whatsappSwitchId.setImageResource(R.drawable.call_disabled)

                }
            }
        }


        // The adapter callback receives the tapped position, saves it as the spam tone and plays
        // the img of that entry, reading getRingData again for the lookup.
        val ringData = requireContext().getRingData()
        val adapter =RingAdapter(items = ringData)
        {
            preferencesViewModel.setSpamTone(it)
            requireContext().playSound(requireContext().getRingData()[it].img)

        }
        // Marks the saved tone as the current position before the list is attached.
        adapter.setPos(preferencesViewModel.getSpamTone)
        binding.recyclerVoice.adapter=adapter

    }

    override fun onPause() {
        super.onPause()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy that the fragment outlives; any later binding access would
        // throw.
        _binding=null
    }
}
