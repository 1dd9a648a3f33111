/*
 * Returns the hosting activity's default view model factory; requireActivity throws while the
 * fragment is detached.
 */
package nornevia.messaggeannouncer._views._fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class MainFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) : () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
