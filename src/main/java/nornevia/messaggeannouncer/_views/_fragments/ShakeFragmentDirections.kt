/*
 * Wraps the single action id from the shake screen to the main screen in a NavDirections object
 * without arguments.
 */
package nornevia.messaggeannouncer._views._fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import nornevia.messaggeannouncer.R

class ShakeFragmentDirections private constructor() {
  companion object {
    fun actionShakeFragmentToMainFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_shakeFragment_to_mainFragment2)
  }
}
