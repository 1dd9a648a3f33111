/*
 * Shows a rating prompt in which the positive button records a positive rating and opens the app's
 * store page, the negative button records a negative rating, and the dismiss button only closes
 * the dialog. Each button also logs an analytics event. The dismiss callback is stored on the
 * fragment by show and can be invoked either by a button handler or by onDismiss. Buttons that
 * invoke it clear it first, so it runs once per dismissal.
 */
package com.zendavia.jedy_core_sdk.ui

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zendavia.jedy_core_sdk.ZendaViaSDK
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.data.DataSourceManager
import com.zendavia.jedy_core_sdk.data.models.UserRating
import com.zendavia.jedy_core_sdk.databinding.ZendaviaDialogFragmentRateUsFilterBinding
import com.zendavia.jedy_core_sdk.ui.base.BaseDialogFragment
import com.zendavia.jedy_core_sdk.utils.GeneralUtil

internal class RateUsDialogFragment : BaseDialogFragment<ZendaviaDialogFragmentRateUsFilterBinding>() {

    override val fragmentLayout: Int =  R.layout.zendavia_dialog_fragment_rate_us_filter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // is called here in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Theme_ZendaViaSDK_RateUsDialog)
    }

    /**
     * Not saved with the fragment's state, so after the fragment is recreated this is null until
     * show assigns it again.
     */
    var onDismissCallback: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dataSourceManager = DataSourceManager.INSTANCE
        binding.zendaViaSdkRateUsPositiveBtn.setOnClickListener {
            onDismissCallback?.invoke()
            onDismissCallback = null
            ZendaViaSDK.ignoreNextAppStart(activityContext)
            GeneralUtil.openAppInGooglePlay(activityContext)
            // The block runs only while the view lifecycle is at least STARTED, so saving the
            // rating and dismissing may wait until the user returns to this screen.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                dataSourceManager.setUserRating(UserRating.POSITIVE)
                this@RateUsDialogFragment.dismiss()
                ZendaViaSDK.event("rateus_positive_clicked", "mode", "RATE_US_FILTER")
            }
        }
        binding.zendaViaSdkRateUsNegativeBtn.setOnClickListener {
            // Here the callback runs only after the rating has been saved, unlike on the positive
            // path.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                dataSourceManager.setUserRating(UserRating.NEGATIVE)
                onDismissCallback?.invoke()
                onDismissCallback = null
                this@RateUsDialogFragment.dismiss()
                ZendaViaSDK.event("rateus_negative_clicked", "mode", "RATE_US_FILTER")
            }
        }
        binding.zendaViaSdkRateUsDismissBtn.setOnClickListener {
            // This path leaves the callback set, so onDismiss invokes it.
            this@RateUsDialogFragment.dismiss()
            ZendaViaSDK.event("rateus_dismissed_clicked", "mode", "RATE_US_FILTER")
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            try {
                val pm: PackageManager = activityContext.packageManager
                val drawable = pm.getApplicationIcon(activityContext.packageName)
                binding.zendaViaSdkRateUsFilterHeaderIcon.setImageDrawable(drawable)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Still non-null only when the dismissal did not come from the positive or negative
        // button.
        onDismissCallback?.invoke()
    }

    companion object {
        private val TAG = RateUsDialogFragment::class.java.name + ".TAG"

        /**
         * @param onDismiss Optional. Callback to react on dialog dismiss.
         * */
        fun show(activity: AppCompatActivity, onDismiss: (() -> Unit)?) {
            val fragmentManager = activity.supportFragmentManager
            // Reusing the fragment found under TAG keeps repeated calls from stacking dialogs,
            // while the new callback replaces the old one.
            var dialog = fragmentManager.findFragmentByTag(TAG) as? RateUsDialogFragment
            if(dialog == null) dialog = RateUsDialogFragment()
            dialog.onDismissCallback = onDismiss
            if(!dialog.isAdded) dialog.show(fragmentManager, TAG)
        }
    }
}
