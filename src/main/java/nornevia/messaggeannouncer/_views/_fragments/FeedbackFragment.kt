/*
 * Feedback screen with feedback and suggestions tabs sharing one text field and a send button.
 * selectTab stores the tab in isFeedback and switches v1, v2, feedbackLayout and the note text.
 * The emoji row stores the chosen label in selectedEmoji. Send passes a tab-dependent subject, the
 * typed text and, on the feedback tab only, the emoji to the feedback extension.
 */
package nornevia.messaggeannouncer._views._fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._utils.InsetHelper
import nornevia.messaggeannouncer._utils.feedback
import nornevia.messaggeannouncer._views._base.BaseFragment
import nornevia.messaggeannouncer.databinding.FragmentFeedbackBinding

class FeedbackFragment : BaseFragment() {
    private var _binding: FragmentFeedbackBinding? = null
    private val binding get() = _binding!!

    private var isFeedback = true
    private var selectedEmoji = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InsetHelper.applyTopInset(binding.toolbar.root)
        binding.toolbar.back.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.toolbar.title.text = requireContext().getString(R.string.feedback)

        // This runs on every view creation, so the feedback tab is shown first, even after
        // returning from the back stack.
        selectTab(true)
        binding.feedbackTv.setOnClickListener { selectTab(true) }
        binding.suggestionTv.setOnClickListener { selectTab(false) }

        with(binding) {
            val emojis = listOf(e1 to e1Img1, e2 to e2Img1, e3 to e3Img1, e4 to e4Img1)
            val labels = listOf(e1Tv, e2Tv, e3Tv, e4Tv)
            // Emojis and labels share indices, so the label at the clicked emoji's index is
            // stored; that emoji's tick is shown and the other three are hidden.
            emojis.forEachIndexed { index, (emoji, _) ->
                emoji.setOnClickListener {
                    selectedEmoji = labels[index].text.toString()
                    emojis.forEach { (other, tick) ->
                        tick.visibility = if (other == emoji) View.VISIBLE else View.GONE
                    }
                }
            }
        }

        binding.send.setOnClickListener {
            requireContext().feedback(
                getString(if (isFeedback) R.string.feedback else R.string.suggestions),
                binding.editText.text.toString(),
                if (isFeedback) selectedEmoji else ""
            )
        }
    }

    private fun selectTab(feedback: Boolean) {
        isFeedback = feedback
        binding.v1.visibility = if (feedback) View.VISIBLE else View.INVISIBLE
        binding.v2.visibility = if (feedback) View.INVISIBLE else View.VISIBLE
        // GONE removes feedbackLayout from the layout on the suggestions tab, while v1 and v2 use
        // INVISIBLE, so the tab row keeps its size.
        binding.feedbackLayout.visibility = if (feedback) View.VISIBLE else View.GONE
        binding.noteTv.text = getString(
            if (feedback) R.string.note_nyour_feedback_is_essential_for_improving_our_app_it_helps_us_refine_features_resolve_issues_and_enhance_the_overall_experience_for_you_and_all_users
            else R.string.note_nwe_value_your_suggestions_as_they_shape_our_app_s_future_your_feedback_helps_us_refine_features_add_new_functionalities_and_enhance_your_experience
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
