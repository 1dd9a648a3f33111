/*
 * Shows a bottom sheet whose close button finishes the host activity and reports an event through
 * ZendaViaSDK.event. Callers go through the companion show, which looks the sheet up by its tag,
 * so repeated calls do not stack copies.
 */
package com.zendavia.jedy_core_sdk.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zendavia.jedy_core_sdk.ZendaViaSDK
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.databinding.ZendaviaDialogFragmentExitBinding
import com.zendavia.jedy_core_sdk.ui.base.BaseBottomSheetDialogFragment

class ExitDialogFragment: BaseBottomSheetDialogFragment<ZendaviaDialogFragmentExitBinding>() {
    companion object {
        /**
         * Key used for both the lookup and the show call, so a sheet already on screen is found
         * again.
         */
        private val TAG = ExitDialogFragment::class.java.name + ".TAG"

        fun show(activity: AppCompatActivity) {
            val fragmentManager = activity.supportFragmentManager
            val found: ExitDialogFragment? =
                fragmentManager.findFragmentByTag(TAG) as? ExitDialogFragment
            val dialog = found ?: ExitDialogFragment()

            // A sheet found by its tag is already added, and this check keeps the same fragment
            // from being added twice.
            if (!dialog.isAdded) {
                dialog.show(fragmentManager, TAG)
            }
        }
    }

    override fun getFragmentLayout(): Int {
        return R.layout.zendavia_dialog_fragment_exit
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.zendaviaDialogExitCloseBtn.setOnClickListener {
            requireActivity().finish()
            ZendaViaSDK.event("exit_dialog_button_clicked", "type", "BANNER")
        }
    }

    override fun isExpanded(): Boolean = true
}
