/*
 * Toggles the camera torch from a button. Each click checks for a flash, then flips isTorch
 * through setTorch, which drives the first camera id and swaps the icon. Camera errors are logged
 * and leave the state unchanged. Destroying the view turns the torch off.
 */
package nornevia.messaggeannouncer._views._fragments

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._utils.InsetHelper
import nornevia.messaggeannouncer._views._base.BaseFragment
import nornevia.messaggeannouncer.databinding.FragmentFlashLighBinding
import timber.log.Timber

class FlashLighFragment : BaseFragment() {
    private var _binding: FragmentFlashLighBinding? = null
    private val binding get() = _binding!!
    private var cameraManager: CameraManager? = null
    private var isTorch = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFlashLighBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InsetHelper.applyTopInset(binding.toolbar.root)
        binding.toolbar.back.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.toolbar.title.text = requireContext().getString(R.string.flashlight)

        // A null context or service gives a null manager, which makes isFlashAvailable return
        // false.
        cameraManager = context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager?
        binding.flashOn.setOnClickListener {
            // isTorch starts false for each new fragment instance, so the first accepted click
            // turns the torch on.
            if (isFlashAvailable()) setTorch(!isTorch)
        }
    }

    private fun isFlashAvailable(): Boolean {
        try {
            val cameraIdList = cameraManager?.cameraIdList ?: return false
            if (cameraIdList.isNotEmpty()) {
                val cameraCharacteristics = cameraManager!!.getCameraCharacteristics(cameraIdList[0])
                // Only the first camera id is checked; a missing FLASH_INFO_AVAILABLE value counts
                // as no flash.
                return cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            } else {
                Timber.tag("FlashLighFragment").e("No camera available")
            }
        } catch (e: CameraAccessException) {
            Timber.tag("FlashLighFragment").e(e, "Error accessing camera")
        }
        return false
    }

    private fun setTorch(on: Boolean) {
        try {
            cameraManager?.let { cameraManager ->
                val cameraIdList = cameraManager.cameraIdList
                if (cameraIdList.isNotEmpty()) {
                    cameraManager.setTorchMode(cameraIdList[0], on)
                }
            }
            // isTorch and the icon follow the request whenever no exception was thrown.
            isTorch = on
            binding.flashOn.setImageResource(if (on) R.drawable.torch_on else R.drawable.torch_off)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The torch is switched off before _binding is cleared, because setTorch updates the
        // button icon through binding.
        if (isTorch) setTorch(false)
        _binding = null
    }
}
