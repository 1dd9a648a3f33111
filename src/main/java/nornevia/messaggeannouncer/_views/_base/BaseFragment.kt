/*
 * Hilt-enabled Fragment base, so subclasses can receive @Inject fields.
 */
package nornevia.messaggeannouncer._views._base

import androidx.fragment.app.Fragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
open class BaseFragment : Hilt_BaseFragment()
