/*
 * Settings screen for the message announcer. It reads saved choices from the activity-scoped
 * PreferencesViewModel, draws them onto the FragmentSMSBinding views, and writes each change back
 * through that ViewModel as the user taps or slides. Turning the main switch on requires
 * notification-listener access. Without it, the screen opens the system listener settings through
 * the shared notificationLaunch launcher, and on return sets the switch to match the access
 * actually granted. Switch icons are redrawn only by setMainSwitch and setAnnounceSwitch, and view
 * references exist only between onCreateView and onDestroyView.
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
import nornevia.messaggeannouncer.databinding.FragmentSMSBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SMSFragment : Hilt_SMSFragment() {
    /**
     * Scoped to the host activity, so sibling fragments of that activity read and write this same
     * PreferencesViewModel instance.
     */
    private val preferencesViewModel: PreferencesViewModel by activityViewModels()
    private var _binding: FragmentSMSBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so use it
     * only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Cached main switch state: seeded from the ViewModel in onViewCreated and kept in step by
     * setMessageAnnouncerState.
     */
    private var isMainSwitch = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSMSBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InsetHelper.applyTopInset(binding.messageToolbarId)
        // Stores the settings-screen launcher in the shared notificationLaunch, which
        // denyPermissionDialog later launches.
        permissionListener()

        // Must be seeded before setMainSwitch, which draws from isMainSwitch and not from the
        // ViewModel.
        isMainSwitch = preferencesViewModel.getSwitchMessageState
        setMainSwitch()
        setAnnounceSwitch()

        binding.whatsappSettingSwitchContainerId.setOnClickListener {
            // Turning the announcer off needs no check. Turning it on needs notification-listener
            // access; without it, a dialog is shown instead of flipping the switch.
            if (isMainSwitch || requireContext().hasNotificationListenerAccess())
                setMessageAnnouncerState(!isMainSwitch)
            else
                denyPermissionDialog(getString(R.string.why_sms_announcer_need_notification_access_n_n))
        }

        // title, content or both: one of the three is announced
        binding.announcementContentContainerId.setOnClickListener { setAnnounceState(true, false, false) }
        binding.announcementContentContainerId1.setOnClickListener { setAnnounceState(false, true, false) }
        binding.announcementContentContainerId2.setOnClickListener { setAnnounceState(false, false, true) }

        binding.save.setOnClickListener {
            // Empty text gets a toast and the screen stays open. The voice choice is not part of
            // this save, because the adapter callback stores it at once.
            if (binding.et.text.toString().isNotEmpty()) {
                preferencesViewModel.setMSGVoiceText(binding.et.text.toString())
                Toast.makeText(requireContext(), getString(R.string.text_has_been_saved), Toast.LENGTH_SHORT).show()
                findNavController().navigateUp()
            } else
                Toast.makeText(requireContext(), getString(R.string.please_add_text_in_text_box), Toast.LENGTH_SHORT).show()
        }
        binding.test.setOnClickListener {
            binding.animationView.visibility = View.VISIBLE
            // Speaks the current text box content, saved or not, with the stored voice position.
            requireContext().performSpeech(binding.et.text.toString(), preferencesViewModel.getMSGVoicePos, binding.animationView)
        }

        // Tapping a voice row stores its position immediately; the row argument is ignored.
        binding.recyclerVoice.adapter = VoiceAdapter(requireContext().getVoiceData()) { _, position ->
            preferencesViewModel.setMSGVoicePos(position)
        }.also {
            it.setPos(preferencesViewModel.getMSGVoicePos)
        }

        // The delay is stored in milliseconds and shown by toSeconds. The repeat count is a whole
        // number shown by repeatedTime.
        binding.delayBetweenAnnounceTime.text = preferencesViewModel.getMessageDelayBWAnnounce().toSeconds()
        binding.repeatedAnnounceTimes.text = preferencesViewModel.getMessageAnnounceRepeatedTime().repeatedTime()

        // Milliseconds become seconds: 3000 gives 3.0, which is placed on the slider. A stored
        // 7000 gives 7.0, which is not below 6, so the slider keeps its layout value while the
        // label still shows the stored delay.
        if ((preferencesViewModel.getMessageDelayBWAnnounce() / 1000.toDouble()).toFloat() < 6.0F)
            binding.slider1.value = (preferencesViewModel.getMessageDelayBWAnnounce() / 1000.toDouble()).toFloat()

        // Same rule for repeats: 2 moves the slider to 2.0, while 6 or more leaves it as laid out.
        if (preferencesViewModel.getMessageAnnounceRepeatedTime() < 6.0F)
            binding.slider2.value = preferencesViewModel.getMessageAnnounceRepeatedTime().toFloat()

        // Listeners are added after the initial values are set, so restoring them does not write
        // back. The value is truncated and stored as milliseconds: 2.7 becomes 2, then 2000.
        binding.slider1.addOnChangeListener { _, value, _ ->
            preferencesViewModel.setMessageDelayBWAnnounce((value.toInt() * 1000).toLong())
            binding.delayBetweenAnnounceTime.text = preferencesViewModel.getMessageDelayBWAnnounce().toSeconds()
        }

        binding.slider2.addOnChangeListener { _, value, _ ->
            preferencesViewModel.setMessageAnnounceRepeatedTime(value.toInt())
            binding.repeatedAnnounceTimes.text = preferencesViewModel.getMessageAnnounceRepeatedTime().repeatedTime()
        }

        binding.messageToolbarId.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun permissionListener() {
        // WhatsappFragment assigns this same launcher, so the one registered last is what
        // denyPermissionDialog launches.
        notificationLaunch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Runs on return from settings whatever the result code. Granting turns the switch
                // on; leaving without access, or being detached, turns it off.
                setMessageAnnouncerState(context?.hasNotificationListenerAccess() == true)
            }
    }

    private fun setMessageAnnouncerState(isMessageState: Boolean) {
        isMainSwitch = isMessageState
        preferencesViewModel.setSwitchMessageState(isMessageState)
        setMainSwitch()
        // The foreground service is stopped only when this switch goes off and isAnyFeatureOn
        // reports nothing else enabled; nothing here starts it.
        if (!isMessageState && !isAnyFeatureOn(preferencesViewModel)) {
            context?.stopForegroundService()
        }
    }

    /**
     * On removes the covered view from layout; off shows it again.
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
     * Every caller passes exactly one true, so each tap leaves exactly one of the three flags set.
     */
    private fun setAnnounceState(title: Boolean, content: Boolean, both: Boolean) {
        preferencesViewModel.setSwitchMessageTitleState(title)
        preferencesViewModel.setSwitchMessageContentState(content)
        preferencesViewModel.setSwitchMessageBothState(both)
        setAnnounceSwitch()
    }

    /**
     * Icons come from the stored flags, not from the arguments given to setAnnounceState.
     */
    private fun setAnnounceSwitch() {
        binding.whatsappTitleSwitchId.setImageResource(
            if (preferencesViewModel.getSwitchMessageTitleState) R.drawable.call_enabled_black else R.drawable.call_disabled_black
        )
        binding.whatsappCallerNameSwitchId.setImageResource(
            if (preferencesViewModel.getSwitchMessageContentState) R.drawable.call_enabled_black else R.drawable.call_disabled_black
        )
        binding.whatsappCallerNameSwitchId1.setImageResource(
            if (preferencesViewModel.getSwitchMessageBothState) R.drawable.call_enabled_black else R.drawable.call_disabled_black
        )
    }

    /**
     * The local binding shadows the fragment's binding in this block and refers to the dialog's
     * views.
     */
    private fun denyPermissionDialog(title: String) {
        // Does nothing when the fragment is detached from a context.
        context?.let { context ->
            val binding = DenyRunPermissionDialogBinding.inflate(layoutInflater)
            val dialog = AlertDialog.Builder(context, R.style.MyAlertDialogTheme).create()
            dialog.setView(binding.root)
            binding.denyDialogTitleId.text = title
            binding.okeyButtonId.setOnClickListener {
                // The permissionListener callback sets the switch afterwards. If
                // notificationLaunch is null, nothing opens but the dialog still closes.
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
        // The fragment can outlive its view, so the binding is dropped here; later reads of
        // binding throw.
        _binding = null
    }
}
