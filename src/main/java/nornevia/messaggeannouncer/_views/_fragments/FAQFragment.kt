/*
 * FAQ screen. It inflates its binding in onCreateView, passes the toolbar to
 * InsetHelper.applyTopInset, and navigates up from the toolbar's navigation icon. The binding is
 * cleared in onDestroyView, so it is usable only while the view exists, and a fragment on the back
 * stack keeps no destroyed view.
 */
package nornevia.messaggeannouncer._views._fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import nornevia.messaggeannouncer._utils.InsetHelper
import nornevia.messaggeannouncer._views._base.BaseFragment
import nornevia.messaggeannouncer.databinding.FragmentFAQBinding

class FAQFragment : BaseFragment() {
    private var _binding: FragmentFAQBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFAQBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InsetHelper.applyTopInset(binding.faqToolbarId)
        binding.faqToolbarId.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
