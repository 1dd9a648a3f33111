/*
 * Runs the settings screen. onViewCreated fills a list from the context's setting data and maps
 * each tapped row, by its position, to a move in the navigation graph, a new activity, or a
 * context helper for rating, sharing, privacy or more apps. It also shows or hides a premium
 * banner based on isPremiumUser. The view binding exists only between onCreateView and
 * onDestroyView, so every binding access must fall inside that span.
 */
package nornevia.messaggeannouncer._views._fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._prefrences.TinyDB
import nornevia.messaggeannouncer._utils.getSettingData
import nornevia.messaggeannouncer._utils.isPremiumUser
import nornevia.messaggeannouncer._utils.moreApps
import nornevia.messaggeannouncer._utils.openOfferPage
import nornevia.messaggeannouncer._utils.privacyLink
import nornevia.messaggeannouncer._utils.rateUs
import nornevia.messaggeannouncer._utils.setSafeOnClickListener
import nornevia.messaggeannouncer._utils.shareApp
import nornevia.messaggeannouncer._utils.InsetHelper
import nornevia.messaggeannouncer._views._activities.LanguageActivity
import nornevia.messaggeannouncer._views._base.BaseFragment
import nornevia.messaggeannouncer.databinding.FragmentSettingBinding

import javax.inject.Inject

import timber.log.Timber

class SettingFragment : BaseFragment() {
    private var _binding: FragmentSettingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!
    @Inject
    lateinit var tinyDB: TinyDB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        InsetHelper.applyTopInset(binding.settingToolbarId)
        // The click lambda receives the row's name and its index, and only indices 0 to 7 act, so
        // a longer list from getSettingData would have rows that ignore taps, and reordering that
        // list changes which action each row runs.
        binding.recycler.adapter = MySettAdapter(
            requireContext().getSettingData()
        ) { name, position ->
            Timber.tag("TAG").d("item click: $name")
            when (position) {
                0 -> {
                    // Navigating only while this screen is still the current destination stops a
                    // second quick tap, arriving after the first move, from running an action
                    // against the wrong destination.
                    if (findNavController().currentDestination?.id == R.id.settingFragment) {
                        findNavController().navigate(R.id.themesFragment)
                    }
                }

                1 -> {
                    startActivity(Intent(requireContext(), LanguageActivity::class.java))
                }

                2 -> {
                    if (findNavController().currentDestination?.id == R.id.settingFragment) {
                        findNavController()
                            .navigate(R.id.action_settingFragment_to_feedbackFragment)
                    }
                }

                3 -> {
                    if (findNavController().currentDestination?.id == R.id.settingFragment) {
                        findNavController()
                            .navigate(R.id.action_settingFragment_to_FAQFragment)
                    }}
                4 -> {
                    requireContext().rateUs()
                }
                5 -> {
                    requireContext().shareApp()

                }
                6 -> {
                    requireContext().privacyLink()
                }

                7 -> {
                   requireContext().moreApps()
                }
            }
        }
        binding.settingToolbarId.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // Premium state is read once per view creation, so the banner keeps its visibility until
        // the view is rebuilt.
        if(requireContext().isPremiumUser()){
            binding.premium.visibility= View.GONE
        }else{
            binding.premium.visibility= View.VISIBLE
        }
        binding.premium.setSafeOnClickListener{
            requireActivity().openOfferPage()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view hierarchy be released while the fragment itself
        // stays on the back stack.
        _binding = null
    }
}
