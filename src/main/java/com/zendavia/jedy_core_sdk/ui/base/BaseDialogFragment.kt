package com.zendavia.jedy_core_sdk.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A dialog fragment whose view is [fragmentLayout], bound through the binding class named by [VB].
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    @get:LayoutRes
    abstract val fragmentLayout: Int

    private var _binding: VB? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws.
     */
    val binding: VB get() = _binding!!

    val activityContext: Context get() = requireActivity()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(fragmentLayout, container, false)
        // The subclass must fix VB to a concrete binding class, as bindView reads it from the
        // class hierarchy.
        _binding = bindView(javaClass, view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view while the fragment may stay on the back stack.
        _binding = null
    }
}

/** Calls the static `bind(View)` of the binding class given as the type argument of the base class. */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> bindView(fragmentClass: Class<*>, view: View): VB {
    // Walks up from the subclass to the first parameterized superclass, e.g. MyDialog :
    // BaseDialogFragment<MyBinding> yields MyBinding.
    var type = fragmentClass.genericSuperclass
    // A hierarchy with no parameterized superclass ends in an exception here.
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    // Index 0 requires the binding to be the first type argument and a concrete class, not a type
    // variable.
    val bindingClass = type.actualTypeArguments[0] as Class<*>
    // bind is static, so the receiver is null.
    return bindingClass.getMethod("bind", View::class.java).invoke(null, view) as VB
}
