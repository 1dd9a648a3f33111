/*
 * Supplies the hosting activity's ViewModelStore, so view models resolved through it are shared
 * across that activity's fragments.
 */
package nornevia.messaggeannouncer._views._fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class CallFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
