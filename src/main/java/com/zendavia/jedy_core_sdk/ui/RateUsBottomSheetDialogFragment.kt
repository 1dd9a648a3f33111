/*
 * Shows a bottom-sheet rating dialog. A rating of 4 or more stores a positive rating and opens the
 * app's Play Store page. A lower rating stores a negative rating and opens an email to the support
 * address. If that email is not sent, it opens the Play Store page of the Gmail package instead.
 * The caller's dismiss callback runs once per rate-button path, and again from onDismiss for other
 * closes.
 */
package com.zendavia.jedy_core_sdk.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.zendavia.jedy_core_sdk.ZendaViaSDK
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.data.DataSourceManager
import com.zendavia.jedy_core_sdk.data.models.UserRating
import com.zendavia.jedy_core_sdk.databinding.ZendaviaDialogFragmentRateUsBinding
import com.zendavia.jedy_core_sdk.ui.base.BaseBottomSheetDialogFragment
import com.zendavia.jedy_core_sdk.utils.GeneralUtil
import com.zendavia.jedy_core_sdk.utils.IntentUtils

import kotlinx.coroutines.runBlocking

class RateUsBottomSheetDialogFragment: BaseBottomSheetDialogFragment<ZendaviaDialogFragmentRateUsBinding>() {

    companion object{
        private val TAG = RateUsBottomSheetDialogFragment::class.java.name + ".TAG"
        fun show(activity: AppCompatActivity, onDismiss: (() -> Unit)?){
            val fragmentManager = activity.supportFragmentManager
            // An existing sheet found by tag is reused, and its callback is replaced by the new
            // one.
            val dialog = fragmentManager.findFragmentByTag(TAG) as? RateUsBottomSheetDialogFragment ?:
            RateUsBottomSheetDialogFragment()
            dialog.onDismissCallback = onDismiss
            // This check prevents adding a fragment that is already added.
            if (!dialog.isAdded){
                dialog.show(fragmentManager, TAG)
            }
        }
    }

    var onDismissCallback: (() -> Unit)? = null

    override fun isExpanded(): Boolean = true

    override fun getFragmentLayout(): Int = R.layout.zendavia_dialog_fragment_rate_us

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dataSource = DataSourceManager.INSTANCE

        binding.zendaviaRateUsBtn.setOnClickListener {
            // The threshold compares floats, so a half-star rating such as 3.5 takes the negative
            // branch.
            if (binding.zendaviaRateUsRatingBar.rating >= 4) {
                // runBlocking waits on the UI thread until the rating is stored, before the app is
                // left.
                runBlocking {
                    dataSource.setUserRating(UserRating.POSITIVE)
                }
                onDismissCallback?.invoke()
                // The callback is cleared after it runs, so the dismiss() below finds null in
                // onDismiss and does not call it twice.
                onDismissCallback = null
                ZendaViaSDK.ignoreNextAppStart(activityContext)
                GeneralUtil.openAppInGooglePlay(activityContext)
                ZendaViaSDK.event("rateus_positive_clicked", "mode", "CUSTOM_RATING_DIALOG")
            } else {
                // The callback, the support email lookup and the email intent all run inside
                // runBlocking on the UI thread.
                runBlocking {
                    dataSource.setUserRating(UserRating.NEGATIVE)
                    onDismissCallback?.invoke()
                    onDismissCallback = null
                    val emailAddress = dataSource.getSupportEmail()
                    sendEmail(emailAddress, binding.zendaviaRateUsRatingBar.rating)
                }
                ZendaViaSDK.event("rateus_negative_clicked", "mode", "CUSTOM_RATING_DIALOG")
            }
            dismiss()
        }

        binding.zendaviaRateUsCloseBtn.setOnClickListener {
            dismiss()
            ZendaViaSDK.event("rateus_dismissed_clicked", "mode", "CUSTOM_RATING_DIALOG")
        }

        binding.zendaviaRateUsExitBtn.setOnClickListener {
            requireActivity().finish()
            ZendaViaSDK.event("rateus_dismissed_clicked", "mode", "CUSTOM_RATING_DIALOG")
        }

        binding.zendaviaRateUsRatingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            binding.ratingSet = (rating != 0.0f)
        }
    }

    /**
     * The subject fills a two-placeholder string with the subject text and the app's label. The
     * body places the rating between two text parts.
     */
    private fun sendEmail(email: String, rating: Float){
        ZendaViaSDK.ignoreNextAppStart(activityContext)
        val wasSent = IntentUtils.sendEmail(
            context = activityContext,
            address = email,
            topic = getString(R.string.jedy_apps_sdk_ph_2_spaced, getString(R.string.jedy_apps_sdk_email_subject_text), activityContext.applicationInfo.loadLabel(activityContext.packageManager).toString()),
            text = getString(R.string.jedy_apps_sdk_email_body_text, getString(R.string.jedy_apps_sdk_email_body_text_1), rating, getString(R.string.jedy_apps_sdk_email_body_text_2))
        )
        if (wasSent) return
        // This fallback runs only when IntentUtils.sendEmail returns false.
        IntentUtils.openAppInGooglePlay(activityContext, "com.google.android.gm")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, including the close button. After the rate button it is a
        // no-op, because the callback was set to null there.
        onDismissCallback?.invoke()
    }
}
