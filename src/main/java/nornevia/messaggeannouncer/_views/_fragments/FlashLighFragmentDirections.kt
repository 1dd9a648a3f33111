/*
 * Supplies the one navigation action, with no arguments, from the flashlight screen back to the
 * main screen.
 */
package nornevia.messaggeannouncer._views._fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import nornevia.messaggeannouncer.R

class FlashLighFragmentDirections private constructor() {
    companion object {
        fun actionFlashLighFragmentToMainFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_flashLighFragment_to_mainFragment)
    }
}
