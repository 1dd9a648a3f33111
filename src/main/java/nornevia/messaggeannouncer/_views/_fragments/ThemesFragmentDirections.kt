/*
 * Supplies, through its companion, an argument-free NavDirections for the action from the themes
 * screen to the main fragment.
 */
package nornevia.messaggeannouncer._views._fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import nornevia.messaggeannouncer.R

class ThemesFragmentDirections private constructor() {
    companion object {
        fun actionThemesFragmentToMainFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_themesFragment_to_mainFragment)
    }
}
