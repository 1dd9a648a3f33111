/*
 * Returns the hosting activity's default ViewModelProvider.Factory; requireActivity throws when
 * the fragment is not attached.
 */
package nornevia.messaggeannouncer._views._fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class CallFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
