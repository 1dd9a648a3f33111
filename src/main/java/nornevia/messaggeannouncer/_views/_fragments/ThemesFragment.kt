/*
 * Lets the user choose a dark or light theme through two large images and two radio images. On
 * opening, isDark decides which radio image shows the selected drawable. A click on any of the
 * four redraws the radios, applies the mode with applyThemeMode and recreates the activity so the
 * new theme takes effect.
 */
package nornevia.messaggeannouncer._views._fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController

import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._utils.InsetHelper
import nornevia.messaggeannouncer._utils.isDark
import nornevia.messaggeannouncer._utils.applyThemeMode
import nornevia.messaggeannouncer._views._base.BaseFragment
import nornevia.messaggeannouncer.databinding.FragmentThemesBinding

class ThemesFragment : BaseFragment() {

    private var _binding: FragmentThemesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the null check
     * throws.
     */
    private val binding: FragmentThemesBinding
        get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding= FragmentThemesBinding.inflate(layoutInflater, container,false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InsetHelper.applyTopInset(binding.toolbar.root )

        binding.toolbar.back.setOnClickListener {
            findNavController().navigateUp()
        }
        // lang_radio1 marks the chosen option and lang_radio the other, so exactly one of the pair
        // appears selected.
        if(requireContext().isDark())
        {
            binding.darkImg1.setImageResource(R.drawable.lang_radio1)
            binding.lightImg1.setImageResource(R.drawable.lang_radio)
        }
        else
        {
            binding.darkImg1.setImageResource(R.drawable.lang_radio)
            binding.lightImg1.setImageResource(R.drawable.lang_radio1)
        }
        // applyThemeMode: 1 selects the dark theme, 0 the light theme
        binding.darkImg.setOnClickListener {
            binding.darkImg1.setImageResource(R.drawable.lang_radio1)
            binding.lightImg1.setImageResource(R.drawable.lang_radio)
            (activity as AppCompatActivity).applyThemeMode(1)
            // recreate rebuilds the activity and this fragment's view, so the radio images set
            // just above last only until the new view reads isDark again.
            requireActivity().recreate()
        }
        binding.lightImg.setOnClickListener {
            binding.darkImg1.setImageResource(R.drawable.lang_radio)
            binding.lightImg1.setImageResource(R.drawable.lang_radio1)
            (activity as AppCompatActivity).applyThemeMode(0)
            requireActivity().recreate()
        }

        // The radio images are clickable as well and behave exactly like the large images above,
        // so the four handlers must be kept matching.
        binding.darkImg1.setOnClickListener {
            binding.darkImg1.setImageResource(R.drawable.lang_radio1)
            binding.lightImg1.setImageResource(R.drawable.lang_radio)
            (activity as AppCompatActivity).applyThemeMode(1)
            requireActivity().recreate()
        }
        binding.lightImg1.setOnClickListener {
            binding.darkImg1.setImageResource(R.drawable.lang_radio)
            binding.lightImg1.setImageResource(R.drawable.lang_radio1)
            (activity as AppCompatActivity).applyThemeMode(0)
            requireActivity().recreate()

        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the released view is not held after onDestroyView.
        _binding=null
    }
}
