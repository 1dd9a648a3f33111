/*
 * Builds argument-less navigation actions from the main screen to each feature screen, one factory
 * per destination, each wrapping only an action id from the generated resource class. Callers hand
 * the returned NavDirections to a NavController.
 */
package nornevia.messaggeannouncer._views._fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import nornevia.messaggeannouncer.R

/**
 * The private constructor blocks instances from outside, so the companion functions are the only
 * entry point.
 */
class MainFragmentDirections private constructor() {
    companion object {
        /**
         * Each id has to match an action declared for the current destination in the navigation
         * graph; otherwise the NavController throws when navigating.
         */
        fun actionMainFragmentToCallFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainFragment_to_callFragment)
        fun actionMainFragmentToSMSFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainFragment_to_SMSFragment)
        fun actionMainFragmentToBatteryFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainFragment_to_batteryFragment)
        fun actionMainFragmentToWhatsappFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainFragment_to_whatsappFragment)
        fun actionMainFragmentToSettingFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainFragment_to_settingFragment)
        fun actionMainFragmentToShakeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainFragment_to_shakeFragment)
        fun actionMainFragmentToSpamCallFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainFragment_to_spamCallFragment)
        fun actionMainFragmentToDontDisturbFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainFragment_to_dontDisturbFragment)
        fun actionMainFragmentToThemesFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainFragment_to_themesFragment)
        fun actionMainFragmentToFlashLighFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainFragment_to_flashLighFragment)
    }
}
