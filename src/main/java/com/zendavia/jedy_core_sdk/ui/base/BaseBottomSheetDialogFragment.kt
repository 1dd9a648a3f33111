/*
 * Base for bottom sheets whose subclasses supply a layout and a ViewBinding type. onCreateView
 * inflates the layout, and bindView calls the static bind of the binding class given as the type
 * argument. onDestroyView drops that binding again, so binding is usable only between those two
 * calls. When isExpanded returns true, onStart opens the sheet fully expanded.
 */
package com.zendavia.jedy_core_sdk.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose view is [getFragmentLayout], bound through the binding class named by [VB];
 * opened fully expanded when [isExpanded].
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    @LayoutRes
    abstract fun getFragmentLayout(): Int

    open fun isExpanded(): Boolean = false

    private var _binding: VB? = null
    val binding: VB get() = _binding!!

    val activityContext: Context get() = requireActivity()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(getFragmentLayout(), container, false)
        _binding = bindView(javaClass, view)
        return view
    }

    override fun onStart() {
        super.onStart()
        if (isExpanded()) {
            (dialog as? BottomSheetDialog)?.behavior?.apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
