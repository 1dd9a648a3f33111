/*
 * Runs the call-announcement settings screen. It reads stored switch, voice, delay and repeat
 * values from the activity-scoped PreferencesViewModel, shows them, and writes user changes back.
 * Turning the main switch on runs a chain of requests: READ_CONTACTS, then READ_PHONE_STATE, then
 * the call screening role on Android Q and later. Each result callback registered in
 * permissionListener either starts the next step or ends in setCallAnnouncerState, which stores
 * the main state, redraws the main switch and starts or conditionally stops the foreground
 * service. A denied step opens denyPermissionDialog, which can lead on to the system app settings
 * page.
 */
package nornevia.messaggeannouncer._views._fragments

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._prefrences.TinyDB
import nornevia.messaggeannouncer._utils.InsetHelper
import nornevia.messaggeannouncer._utils.performSpeech
import nornevia.messaggeannouncer._utils.getVoiceData
import nornevia.messaggeannouncer._utils.toSeconds
import nornevia.messaggeannouncer._utils.repeatedTime
import nornevia.messaggeannouncer._utils.isContactPermission
import nornevia.messaggeannouncer._utils.isReadPhoneState
import nornevia.messaggeannouncer._utils.isCallScreeningGranted
import nornevia.messaggeannouncer._utils.requestCallScreeningRole
import nornevia.messaggeannouncer._utils.contactPermissionLaunch
import nornevia.messaggeannouncer._utils.readPhonePermissionLaunch
import nornevia.messaggeannouncer._utils.callScreeningLaunch
import nornevia.messaggeannouncer._utils.startForegroundService
import nornevia.messaggeannouncer._utils.stopForegroundService
import nornevia.messaggeannouncer._utils.isAnyFeatureOn
import nornevia.messaggeannouncer._views._activities.VoiceAdapter
import nornevia.messaggeannouncer._views._viewmodels.PreferencesViewModel
import nornevia.messaggeannouncer.databinding.AnnounceRepeatedTimeBinding
import nornevia.messaggeannouncer.databinding.CallInitialDelayBinding
import nornevia.messaggeannouncer.databinding.DelayBwAnnouncementBinding
import nornevia.messaggeannouncer.databinding.DenyRunPermissionDialogBinding
import nornevia.messaggeannouncer.databinding.FragmentCallBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class CallFragment : Hilt_CallFragment() {
    /**
     * Scoped to the hosting activity, so fragments of that activity share the same instance and
     * see the same switch, voice and delay values; every stored change on this screen is made
     * through it.
     */
    private val preferencesViewModel: PreferencesViewModel by activityViewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView; code that can run after the view is gone
     * reads it through ?. instead of the binding getter.
     */
    private var _binding: FragmentCallBinding? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Holds the main call switch state loaded in onViewCreated, flipped by the main container and
     * overwritten by setCallAnnouncerState; it decides the main icon and whether covered is shown.
     */
    private var isMainSwitch = false
    /**
     * These hold the saved-contact and unknown-number switches; each click flips the field and
     * then stores it, so field and stored value match while the view lives.
     */
    private var isContactsSwitch = false
    private var isUnknownSwitch = false
    var alertDialog: Dialog? = null

    @Inject
    lateinit var tinyDB: TinyDB

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentCallBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InsetHelper.applyTopInset(binding.callToolbarId)
        // Result launchers must be registered before the fragment reaches STARTED; onViewCreated
        // runs before onStart, so registering here meets that rule and happens before any click
        // can reach callSwitchStart.
        permissionListener()

        alertDialog = Dialog(requireContext())
        // Switch states are read once here; later changes on this screen update both the field and
        // the stored value.
        isMainSwitch = preferencesViewModel.getSwitchCallState
        isContactsSwitch = preferencesViewModel.getSwitchSaveContactState
        isUnknownSwitch = preferencesViewModel.getSwitchUnknownNumberState


        binding.save.setOnClickListener {
            // isNotEmpty rejects only zero-length text, so text made only of spaces is stored; on
            // empty text only the toast is shown and the screen stays open.
            if (binding.et.text.toString().isNotEmpty()) {
                preferencesViewModel.setVoiceText(binding.et.text.toString())
                Toast.makeText(
                    requireContext(),
                    getString(R.string.text_has_been_saved),
                    Toast.LENGTH_SHORT
                ).show()
                // Leaves the screen only after a successful save.
                findNavController().navigateUp()
            } else
                Toast.makeText(
                    requireContext(),
                    requireContext().getString(R.string.please_add_text_in_text_box),
                    Toast.LENGTH_SHORT
                ).show()


        }
        binding.test.setOnClickListener {
            // The animation view is made visible before speaking and handed to performSpeech along
            // with the current box text, saved or not, and the stored voice position.
            binding.animationView.visibility = View.VISIBLE
            requireContext().performSpeech(
                binding.et.text.toString(),
                preferencesViewModel.getVoicePos,
                binding.animationView
            )
        }

        // Initial main-switch look: on hides covered and shows the white enabled icon, off shows
        // covered and the disabled icon; setCallAnnouncerState applies the same pairing later.
        if (isMainSwitch) {
            binding.covered.visibility = View.GONE
            binding.callSwitchId1.setImageResource(R.drawable.call_enabled_white)
        } else {
            binding.callSwitchId1.setImageResource(R.drawable.call_disabled)
            binding.covered.visibility = View.VISIBLE
        }

        // The two sub-switch icons use the black variants and never change covered.
        if (isContactsSwitch) {

            binding.saveContactSwitchId1.setImageResource(R.drawable.call_enabled_black)
        } else
            binding.saveContactSwitchId1.setImageResource(R.drawable.call_disabled_black)

        if (isUnknownSwitch)
            binding.unknownContactSwitchId1.setImageResource(R.drawable.call_enabled_black)
        else
            binding.unknownContactSwitchId1.setImageResource(R.drawable.call_disabled_black)



        binding.callSettingSwitchContainerId.setOnClickListener {

            // The switch is flipped here only when both READ_CONTACTS and READ_PHONE_STATE are
            // granted; otherwise the click starts the permission chain instead.
            if (
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                isMainSwitch = !isMainSwitch

                if (isMainSwitch) {
                    binding.covered.visibility = View.GONE
                    binding.callSwitchId1.setImageResource(R.drawable.call_enabled_white)


                } else {
                    Timber.tag("TAG").d("onViewCreated: else")
                    binding.covered.visibility = View.VISIBLE
                    binding.callSwitchId1.setImageResource(R.drawable.call_disabled)


                }
                // Turning on can still stop at the call screening role request on Q and later;
                // turning off goes to setCallAnnouncerState(false), which may stop the foreground
                // service.
                callSwitchStart(isMainSwitch)


                // Stored right after callSwitchStart, so when that call already reached
                // setCallAnnouncerState the same value is written twice, and when it asked for the
                // role, the role result later rewrites it.
                preferencesViewModel.setSwitchCallState(isMainSwitch)
            } else {
                Timber.tag("TAG").d("onViewCreated: if")

                // isMainSwitch is not changed here; the switch turns on or off only once the
                // permission callbacks reach setCallAnnouncerState. Example: with READ_CONTACTS
                // missing this launches the contacts request, and a grant then moves on to
                // READ_PHONE_STATE.
                callSwitchStart(true)
            }
        }

        binding.announcementContentContainerId.setOnClickListener {
            // No permission is checked for the sub-switches; each click flips the field, redraws
            // the icon and saves the value.
            isContactsSwitch = !isContactsSwitch
            if (isContactsSwitch)
                binding.saveContactSwitchId1.setImageResource(R.drawable.call_enabled_black)
            else
                binding.saveContactSwitchId1.setImageResource(R.drawable.call_disabled_black)

            preferencesViewModel.setSwitchSaveContactState(isContactsSwitch)
        }

        binding.announcementContentContainerId1.setOnClickListener {
            isUnknownSwitch = !isUnknownSwitch
            if (isUnknownSwitch) {
                binding.unknownContactSwitchId1.setImageResource(R.drawable.call_enabled_black)

            } else {
                binding.unknownContactSwitchId1.setImageResource(R.drawable.call_disabled_black)

            }
            preferencesViewModel.setSwitchUnknownNumberState(isUnknownSwitch)

        }

        // Fills the three labels from stored values before the sliders are set up below.
        setSwitchState()


        // A tap stores only the position in the list returned by getVoiceData, and setPos marks
        // the stored position when the list is shown, so the position picks the same voice only
        // while that list keeps its order.
        binding.recyclerVoice.adapter = VoiceAdapter(requireContext().getVoiceData()) { _, position ->
            preferencesViewModel.setVoicePos(position)
        }.also {
            it.setPos(preferencesViewModel.getVoicePos)
        }


        // Stored delays are in milliseconds and the slider shows seconds; the slider is set only
        // when the converted value is below 6. Example: 3000 ms gives 3.0F and sets the slider,
        // while 8000 ms gives 8.0F and leaves the slider at its layout value.
        if ((preferencesViewModel.getCallInitialDelay() / 1000.toDouble()).toFloat() < 6.0F)
            binding.slider.value =
                (preferencesViewModel.getCallInitialDelay()  / 1000.toDouble()).toFloat()

        if ((preferencesViewModel.getCallDelayBWAnnounce() / 1000.toDouble()).toFloat()< 6.0F)
            binding.slider1.value =
                (preferencesViewModel.getCallDelayBWAnnounce() / 1000.toDouble()).toFloat()

        // The repeat count is stored as a plain number, so it is compared with the same bound of 6
        // without any unit change.
        if (preferencesViewModel.getCallAnnounceRepeatedTime() < 6.0F)
            binding.slider2.value =
                preferencesViewModel.getCallAnnounceRepeatedTime().toFloat()

        // Listeners are added after the initial values above were set, so those assignments
        // neither relabel nor write back. The fraction is dropped before scaling: 2.7 is shown as
        // 2 Second and stored as 2000 ms, saved at once with no save button.
        binding.slider.addOnChangeListener { _, value, _ ->

            binding.initialDelayTimeText1.text = "${value.toInt()} Second"
            preferencesViewModel.setCallInitialDelay((value.toInt() * 1000).toLong())

        }

        // Same pattern as the initial delay slider, for the pause between repeated announcements.
        binding.slider1.addOnChangeListener { _, value, _ ->

            binding.delayBetweenAnnounceTime.text = "${value.toInt()} Second"
            preferencesViewModel.setCallDelayBWAnnounce((value.toInt() * 1000).toLong())

        }

        // Stores the whole count without scaling; the label is built here with the Times wording
        // instead of through repeatedTime.
        binding.slider2.addOnChangeListener { _, value, _ ->

            binding.repeatedAnnounceTimes.text = "${value.toInt()} Times"
            preferencesViewModel.setCallAnnounceRepeatedTime(value.toInt() )

        }


        if (
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
            &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
        }
        // The toolbar back arrow leaves the screen without storing the text box.
        binding.callToolbarId.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

    }


    /**
     * Runs the enable chain from the current grants: missing contacts permission is requested
     * first, then missing phone state, and on Q and later the call screening role must also be
     * held. It calls setCallAnnouncerState(true) only when every needed grant is present; a false
     * argument skips all checks and turns the feature off.
     */
    private fun callSwitchStart(isCallState: Boolean) {

        Timber.tag("TAG").d("callSwitchStart: $isCallState")
        // Does nothing when the fragment is not attached to a context.
        context?.let { context ->


            if (isCallState) {

                if (!context.isContactPermission()) {
                    // The contacts result callback requests READ_PHONE_STATE next, so one click
                    // can walk both permission requests in sequence.
                    contactPermissionLaunch?.launch(Manifest.permission.READ_CONTACTS)
                } else {
                    if (context.isReadPhoneState()) {
                        // Below Q no role is needed, so the two granted permissions are enough to
                        // enable.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (!context.isCallScreeningGranted())
                                context.requestCallScreeningRole()
                            else
                                setCallAnnouncerState(true)
                        } else
                            setCallAnnouncerState(true)
                    } else {
                        // Skipped when the launcher has not been registered.
                        if (readPhonePermissionLaunch != null)
                            readPhonePermissionLaunch?.launch(Manifest.permission.READ_PHONE_STATE)
                    }
                }
            } else
                setCallAnnouncerState(false)

        }

    }

    /**
     * Registers three result callbacks and stores them in the nullable launcher properties
     * imported from the utils package, so callSwitchStart and the callbacks themselves can launch
     * the next step; each registration replaces the earlier value. Nothing is registered when the
     * fragment has no context.
     */
    private fun permissionListener() {
        context?.let { context ->
            contactPermissionLaunch =
                registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                    // Contacts granted: the chain moves on to READ_PHONE_STATE; denied: the
                    // feature is turned off and the kind 1 denial dialog is shown.
                    if (it) {
                        if (readPhonePermissionLaunch != null)
                            readPhonePermissionLaunch?.launch(Manifest.permission.READ_PHONE_STATE)
                    } else {
                        setCallAnnouncerState(false)
                        denyPermissionDialog(1, context.getString(R.string.deny_contact_permission))
                    }
                }
            readPhonePermissionLaunch =
                registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                    if (it) {
                        // Phone state granted on Q and later: request the role if it is missing,
                        // otherwise enable. Below Q both permissions are checked again before
                        // enabling.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                            if (!context.isCallScreeningGranted())
                                context.requestCallScreeningRole()
                            else {
                                setCallAnnouncerState(true)
                            }
                        } else {
                            if (
                                ContextCompat.checkSelfPermission(
                                    requireContext(),
                                    Manifest.permission.READ_CONTACTS
                                ) == PackageManager.PERMISSION_GRANTED
                                &&
                                ContextCompat.checkSelfPermission(
                                    requireContext(),
                                    Manifest.permission.READ_PHONE_STATE
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                setCallAnnouncerState(true)
                            } else {
                                setCallAnnouncerState(false)
                            }

                        }
                    } else {
                        // Even on denial the state follows the current grants, so the feature
                        // stays on if both permissions turn out to be granted; the kind 2 denial
                        // dialog is shown either way.
                        if (
                            ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.READ_CONTACTS
                            ) == PackageManager.PERMISSION_GRANTED
                            &&
                            ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.READ_PHONE_STATE
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            setCallAnnouncerState(true)

                        } else {
                            setCallAnnouncerState(false)

                        }
                        denyPermissionDialog(
                            2,
                            context.getString(R.string.deny_read_phone_permission)
                        )
                    }
                }
            callScreeningLaunch =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    // RESULT_OK from the role request enables the feature; any other result shows
                    // the kind 3 dialog and turns the feature off.
                    if (it.resultCode == Activity.RESULT_OK) {
                        setCallAnnouncerState(true)
                    } else {
                        denyPermissionDialog(
                            3,
                            context.getString(R.string.deny_call_screening_permission)
                        )
                        setCallAnnouncerState(false)
                    }
                }
        }
    }


    /**
     * Stores the main state, updates isMainSwitch, redraws covered and the main icon, then manages
     * the foreground service. View updates use _binding?. so a result arriving after onDestroyView
     * only stores the state and handles the service.
     */
    private fun setCallAnnouncerState(isCallState: Boolean) {
        preferencesViewModel.setSwitchCallState(isCallState)
        isMainSwitch = isCallState
        _binding?.covered?.visibility = if (isCallState) View.GONE else View.VISIBLE
        _binding?.callSwitchId1?.setImageResource(if (isCallState) R.drawable.call_enabled_white else R.drawable.call_disabled)
        if (isCallState) {
            context?.startForegroundService()
        } else {
            // Turning off stops the service only when isAnyFeatureOn returns false; if it returns
            // true the service keeps running.
            if (!isAnyFeatureOn(preferencesViewModel)) {
                context?.stopForegroundService()
            }
        }

    }


    private fun callDialog() {
        alertDialog?.setContentView(R.layout.call_dialog)
        alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog?.window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_LTR
        alertDialog?.setCancelable(false)
        alertDialog?.show()
        val closeBtn: CardView? = alertDialog?.findViewById(R.id.btnDone)
        closeBtn?.setOnClickListener {
            context?.startForegroundService()
            findNavController().navigate(R.id.action_callFragment_to_mainFragment)
        }

    }

    /**
     * Delays are formatted through toSeconds and the count through repeatedTime, unlike the slider
     * listeners, which build their own label text.
     */
    private fun setSwitchState() {
        with(binding) {
            initialDelayTimeText1.text =preferencesViewModel.getCallInitialDelay().toSeconds()
            delayBetweenAnnounceTime.text = preferencesViewModel.getCallDelayBWAnnounce().toSeconds()
            repeatedAnnounceTimes.text =preferencesViewModel.getCallAnnounceRepeatedTime().repeatedTime()
        }
    }

    private fun callInitialDelayDialog() {
        context?.let { context ->
            var selectedDelay = preferencesViewModel.getCallInitialDelay()
            val binding = CallInitialDelayBinding.inflate(layoutInflater)
            val dialog = AlertDialog.Builder(context, R.style.MyAlertDialogTheme).create()
            dialog.setView(binding.root)

            when (selectedDelay) {
                2000L -> {
                    binding.radioButtonOne.isChecked = true
                }
                3000L -> {
                    binding.radioButtonTwo.isChecked = true
                }
                4000L -> {
                    binding.radioButtonThree.isChecked = true
                }
                5000L -> {
                    binding.radioButtonFour.isChecked = true
                }
            }

            binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->

                when (checkedId) {
                    R.id.radioButtonOne -> {
                        selectedDelay = 2000L
                    }
                    R.id.radioButtonTwo -> {
                        selectedDelay = 3000L
                    }
                    R.id.radioButtonThree -> {
                        selectedDelay = 4000L
                    }
                    R.id.radioButtonFour -> {
                        selectedDelay = 5000L
                    }
                }
            }

            binding.saveButtonId.setOnClickListener {
                preferencesViewModel.setCallInitialDelay(selectedDelay)
                this.binding.initialDelayTimeText1.text = preferencesViewModel.getCallInitialDelay().toSeconds()
                dialog.dismiss()
            }

            binding.cancelButtonId.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }
    }

    private fun delayBWAnnouncementDialog() {
        context?.let { context ->
            var selectedDelay = preferencesViewModel.getCallDelayBWAnnounce()
            val binding = DelayBwAnnouncementBinding.inflate(layoutInflater)
            val dialog = AlertDialog.Builder(context, R.style.MyAlertDialogTheme).create()
            dialog.setView(binding.root)

            when (selectedDelay) {
                5000L -> {
                    binding.radioButtonOne.isChecked = true
                }
                6000L -> {
                    binding.radioButtonTwo.isChecked = true
                }
                7000L -> {
                    binding.radioButtonThree.isChecked = true
                }
                8000L -> {
                    binding.radioButtonFour.isChecked = true
                }
            }

            binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.radioButtonOne -> {
                        selectedDelay = 5000L
                    }
                    R.id.radioButtonTwo -> {
                        selectedDelay = 6000L
                    }
                    R.id.radioButtonThree -> {
                        selectedDelay = 7000L
                    }
                    R.id.radioButtonFour -> {
                        selectedDelay = 8000L
                    }

                }
            }

            binding.saveButtonId.setOnClickListener {
                preferencesViewModel.setCallDelayBWAnnounce( selectedDelay)
                this.binding.delayBetweenAnnounceTime.text = preferencesViewModel.getCallDelayBWAnnounce().toSeconds()
                dialog.dismiss()
            }
            binding.cancelButtonId.setOnClickListener {
                dialog.dismiss()
            }


            dialog.show()
        }
    }

    private fun callAnnounceRepeatedDelayDialog() {
        context?.let { context ->
            var selectedTime = preferencesViewModel.getCallAnnounceRepeatedTime()
            val binding = AnnounceRepeatedTimeBinding.inflate(layoutInflater)
            val dialog = AlertDialog.Builder(context, R.style.MyAlertDialogTheme).create()
            dialog.setView(binding.root)

            when (selectedTime) {
                1 -> {
                    binding.radioButtonOne.isChecked = true
                }
                2 -> {
                    binding.radioButtonTwo.isChecked = true
                }
                3 -> {
                    binding.radioButtonThree.isChecked = true
                }
                4 -> {
                    binding.radioButtonFour.isChecked = true
                }

            }

            binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.radioButtonOne -> {
                        selectedTime = 1
                    }
                    R.id.radioButtonTwo -> {
                        selectedTime = 2
                    }
                    R.id.radioButtonThree -> {
                        selectedTime = 3
                    }
                    R.id.radioButtonFour -> {
                        selectedTime = 4
                    }

                }
            }

            binding.saveButtonId.setOnClickListener {
                preferencesViewModel.setCallAnnounceRepeatedTime(selectedTime)
                this.binding.repeatedAnnounceTimes.text = preferencesViewModel.getCallAnnounceRepeatedTime().repeatedTime()
                dialog.dismiss()
            }

            binding.cancelButtonId.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Shows a denial message whose OK action depends on the kind: 1 for READ_CONTACTS, 2 for
     * READ_PHONE_STATE, 3 for the call screening role. For kinds 1 and 2, when
     * shouldShowRequestPermissionRationale is false, for example after the user chose not to be
     * asked again, OK opens the settings prompt because the system no longer shows the request.
     */
    private fun denyPermissionDialog(denyPermissionNumber: Int, title: String) {
        context?.let { context ->
            val binding = DenyRunPermissionDialogBinding.inflate(layoutInflater)
            val dialog = AlertDialog.Builder(context, R.style.MyAlertDialogTheme).create()
            dialog.setView(binding.root)
            binding.denyDialogTitleId.text = title
            binding.okeyButtonId.setOnClickListener {
                if (denyPermissionNumber == 1){
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.READ_CONTACTS
                        )
                    ) {
                        dialog.dismiss()
                        showSettingDialog()

                    } else {
                        dialog.dismiss()
                    }
                }  else if (denyPermissionNumber == 2){
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.READ_PHONE_STATE
                        )
                    ) {
                        dialog.dismiss()
                        showSettingDialog()

                    } else {
                        dialog.dismiss()
                    }
                }  else if (denyPermissionNumber == 3){
                    // The role request exists only from Q, so below Q the OK button for kind 3
                    // just closes the dialog.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        context.requestCallScreeningRole()
                }
                // Closes the dialog for every kind, including right after the role request is
                // sent.
                dialog.dismiss()
            }
            binding.cancelButtonId.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }
    private fun shouldShowSettings(permission: String) {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                permission
            )
        ) {

            showSettingDialog()
        }
    }

    /**
     * Title and message are literal strings while the button labels come from resources; Cancel
     * only closes the dialog, and the positive button closes it and opens the app details page.
     */
    fun showSettingDialog() {
        val dialog: android.app.AlertDialog =
            android.app.AlertDialog.Builder(requireContext())
                .setTitle("Permission Required")
                .setMessage("Permission is permanently denied, Please Open Setting and allow permissions to proceed")
                .setNegativeButton(getString(R.string.str_cancel), { dialogInterface, i ->
                    dialogInterface.dismiss()
                })
                .setPositiveButton(getString(R.string.open_setting), { dialogInterface, i ->
                    dialogInterface.dismiss()
                    openSettings()
                }).create()
        dialog.setOnShowListener {

        }
        dialog.show()
    }

    private fun openSettings() {
        val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)

        // A package: URI naming this app makes ACTION_APPLICATION_DETAILS_SETTINGS open this app's
        // own details page, where the user can grant permissions by hand.
        val uri: Uri = Uri.fromParts("package", requireActivity().packageName, null)
        settingsIntent.data = uri
        startActivity(settingsIntent)
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view hierarchy can be freed while the fragment lives on; after
        // this the binding getter throws, and only ?. access such as in setCallAnnouncerState
        // still works.
        _binding = null
    }
}
