/*
 * Wraps the settings screen's feedback and FAQ action ids in NavDirections without arguments; the
 * private constructor leaves only the companion functions to call.
 */
package nornevia.messaggeannouncer._views._fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import nornevia.messaggeannouncer.R

class SettingFragmentDirections private constructor() {
  companion object {
    fun actionSettingFragmentToFeedbackFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_feedbackFragment)

    fun actionSettingFragmentToFAQFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_FAQFragment)
  }
}
