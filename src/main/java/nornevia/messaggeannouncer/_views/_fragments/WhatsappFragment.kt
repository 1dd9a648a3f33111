/*
 * Settings screen for the Whatsapp announcer, built like the message screen but backed by the
 * Whatsapp preferences in the activity-scoped PreferencesViewModel. Saved values are drawn onto
 * FragmentWhatsappBinding views, and each tap or slide is written back through the ViewModel.
 * Turning the main switch on needs notification-listener access. When access is missing, the
 * screen launches the system listener settings through the shared notificationLaunch and resets
 * the switch from the real access on return. Title and call announcements toggle independently, so
 * both, one or neither can be on.
 */
package nornevia.messaggeannouncer._views._fragments

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._utils.InsetHelper
import nornevia.messaggeannouncer._utils.getVoiceData
import nornevia.messaggeannouncer._utils.hasNotificationListenerAccess
import nornevia.messaggeannouncer._utils.isAnyFeatureOn
import nornevia.messaggeannouncer._utils.notificationLaunch
import nornevia.messaggeannouncer._utils.performSpeech
import nornevia.messaggeannouncer._utils.repeatedTime
import nornevia.messaggeannouncer._utils.stopForegroundService
import nornevia.messaggeannouncer._utils.toSeconds
import nornevia.messaggeannouncer._views._activities.VoiceAdapter
import nornevia.messaggeannouncer._views._viewmodels.PreferencesViewModel
import nornevia.messaggeannouncer.databinding.DenyRunPermissionDialogBinding
import nornevia.messaggeannouncer.databinding.FragmentWhatsappBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class WhatsappFragment : Hilt_WhatsappFragment() {
    /**
     * Shared with sibling fragments of the same activity.
     */
    private val preferencesViewModel: PreferencesViewModel by activityViewModels()
    private var _binding: FragmentWhatsappBinding? = null
    /**
     * Throws NullPointerException outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!

    /**
     * Cached main switch state, seeded in onViewCreated and updated only by
     * setWhatsappAnnouncerState.
     */
    private var isMainSwitch = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment manager attaches the root, hence false.
        _binding = FragmentWhatsappBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InsetHelper.applyTopInset(binding.whatsappToolbarId)
        // Overwrites the shared notificationLaunch with this fragment's launcher.
        permissionListener()

        // Seed the cache before setMainSwitch, which reads only isMainSwitch.
        isMainSwitch = preferencesViewModel.getSwitchWhatsappState
        setMainSwitch()
        setAnnounceSwitch()

        binding.whatsappSettingSwitchContainerId.setOnClickListener {
            // Switching off is always allowed. Switching on without notification-listener access
            // shows the dialog instead.
            if (isMainSwitch || requireContext().hasNotificationListenerAccess())
                setWhatsappAnnouncerState(!isMainSwitch)
            else
                denyPermissionDialog(getString(R.string.why_sms_announcer_need_notification_access_n_n))
        }

        binding.announcementContentContainerId.setOnClickListener {
            // Independent toggle: flips only the title flag, leaving the call flag untouched.
            preferencesViewModel.setSwitchWhatsappTitleState(!preferencesViewModel.getWhatsappTitleState)
            setAnnounceSwitch()
        }
        binding.announcementContentContainerId1.setOnClickListener {
            // Flips the call flag alone; for example, title on and call off becomes both on.
            preferencesViewModel.setSwitchWhatsappCallState(!preferencesViewModel.getSwitchWhatsappCallState)
            setAnnounceSwitch()
        }

        binding.save.setOnClickListener {
            // Empty text is refused with a toast. The voice position is saved separately by the
            // adapter callback.
            if (binding.et.text.toString().isNotEmpty()) {
                preferencesViewModel.setWAVoiceText(binding.et.text.toString())
                Toast.makeText(requireContext(), getString(R.string.text_has_been_saved), Toast.LENGTH_SHORT).show()
                findNavController().navigateUp()
            } else
                Toast.makeText(requireContext(), getString(R.string.please_add_text_in_text_box), Toast.LENGTH_SHORT).show()
        }
        binding.test.setOnClickListener {
            binding.animationView.visibility = View.VISIBLE
            // Speaks the unsaved text box content with the stored voice position.
            requireContext().performSpeech(binding.et.text.toString(), preferencesViewModel.getWAVoicePos, binding.animationView)
        }

        // Each row tap stores the position at once.
        binding.recyclerVoice.adapter = VoiceAdapter(requireContext().getVoiceData()) { _, position ->
            preferencesViewModel.setWAVoicePos(position)
        }.also {
            // Highlights the stored voice when the list appears.
            it.setPos(preferencesViewModel.getWAVoicePos)
        }

        binding.delayBetweenAnnounceTime.text = preferencesViewModel.getWhatsappDelayBWAnnounce().toSeconds()
        binding.repeatedAnnounceTimes.text = preferencesViewModel.getWhatsappAnnounceRepeatedTime().repeatedTime()

        // 4000 ms becomes 4.0 and moves the slider; 6000 ms or more leaves the slider at its
        // layout value.
        if ((preferencesViewModel.getWhatsappDelayBWAnnounce() / 1000.toDouble()).toFloat() < 6.0F)
            binding.slider1.value = (preferencesViewModel.getWhatsappDelayBWAnnounce() / 1000.toDouble()).toFloat()

        if (preferencesViewModel.getWhatsappAnnounceRepeatedTime() < 6.0F)
            // A stored count of 6 or more leaves the slider as laid out.
            binding.slider2.value = preferencesViewModel.getWhatsappAnnounceRepeatedTime().toFloat()

        // Added after the initial values, so restoring them causes no write. 1.9 truncates to 1
        // and is stored as 1000 ms.
        binding.slider1.addOnChangeListener { _, value, _ ->
            preferencesViewModel.setWhatsappDelayBWAnnounce((value.toInt() * 1000).toLong())
            binding.delayBetweenAnnounceTime.text = preferencesViewModel.getWhatsappDelayBWAnnounce().toSeconds()
        }

        // Stores the truncated whole count, then re-reads it from the ViewModel for the label.
        binding.slider2.addOnChangeListener { _, value, _ ->
            preferencesViewModel.setWhatsappAnnounceRepeatedTime(value.toInt())
            binding.repeatedAnnounceTimes.text = preferencesViewModel.getWhatsappAnnounceRepeatedTime().repeatedTime()
        }

        binding.whatsappToolbarId.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun permissionListener() {
        notificationLaunch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Runs on any return from settings. The switch follows the access now held, and a
                // detached fragment counts as no access.
                setWhatsappAnnouncerState(context?.hasNotificationListenerAccess() == true)
            }
    }

    private fun setWhatsappAnnouncerState(isWhatsappState: Boolean) {
        isMainSwitch = isWhatsappState
        preferencesViewModel.setSwitchWhatsappState(isWhatsappState)
        setMainSwitch()
        // Stops the foreground service only when turning off and isAnyFeatureOn reports nothing
        // else enabled.
        if (!isWhatsappState && !isAnyFeatureOn(preferencesViewModel)) {
            context?.stopForegroundService()
        }
    }

    /**
     * On removes covered from layout and shows the enabled icon; off restores both.
     */
    private fun setMainSwitch() {
        if (isMainSwitch) {
            binding.covered.visibility = View.GONE
            binding.whatsappSwitchId.setImageResource(R.drawable.call_enabled_white)
        } else {
            binding.covered.visibility = View.VISIBLE
            binding.whatsappSwitchId.setImageResource(R.drawable.call_disabled)
        }
    }

    /**
     * Each icon follows its own stored flag, so any combination is drawn as stored.
     */
    private fun setAnnounceSwitch() {
        binding.whatsappTitleSwitchId.setImageResource(
            if (preferencesViewModel.getWhatsappTitleState) R.drawable.call_enabled_black else R.drawable.call_disabled_black
        )
        binding.whatsappCallerNameSwitchId.setImageResource(
            if (preferencesViewModel.getSwitchWhatsappCallState) R.drawable.call_enabled_black else R.drawable.call_disabled_black
        )
    }

    private fun denyPermissionDialog(title: String) {
        // Skipped when detached. The local binding below shadows the fragment's binding.
        context?.let { context ->
            val binding = DenyRunPermissionDialogBinding.inflate(layoutInflater)
            val dialog = AlertDialog.Builder(context, R.style.MyAlertDialogTheme).create()
            dialog.setView(binding.root)
            binding.denyDialogTitleId.text = title
            binding.okeyButtonId.setOnClickListener {
                // The permissionListener callback sets the switch afterwards; a null launcher
                // opens nothing.
                notificationLaunch?.launch(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
                dialog.dismiss()
            }
            binding.cancelButtonId.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone but the fragment may remain, so the reference is released.
        _binding = null
    }
}
