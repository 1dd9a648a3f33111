/*
 * Supplies, through its companion, an argument-free NavDirections for the action from the
 * spam-call screen to the main fragment.
 */
package nornevia.messaggeannouncer._views._fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import nornevia.messaggeannouncer.R

class SpamCallFragmentDirections private constructor() {
    companion object {
        fun actionSpamCallFragmentToMainFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_spamCallFragment_to_mainFragment)
    }
}
