/*
 * Runs a four-page onboarding pager with next, back and skip controls and a native ad banner, then
 * hands off to MainActivity. onCreate sets up the layout, insets, back handling and buttons, and
 * setupViewPager fills an ImageSliderAdapter with four Boarding slides. A page-change callback
 * keeps the back button's visibility, the next button's label and the page indicator in step with
 * the current page. Skip, system back and next on the last page all leave through goNext.
 */
package nornevia.messaggeannouncer._views._activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.viewpager2.widget.ViewPager2

import nornevia.messaggeannouncer.R.drawable
import nornevia.messaggeannouncer.R.string
import nornevia.messaggeannouncer._utils.Boarding
import nornevia.messaggeannouncer._utils.InsetHelper
import nornevia.messaggeannouncer._utils.showSdkNativeBanner
import nornevia.messaggeannouncer._views._base.BaseActivity
import nornevia.messaggeannouncer.databinding.ActivityBoardingBinding

class BoardingActivity : BaseActivity() {

    /**
     * The binding is created on first access, which is the setContentView call below, and later
     * accesses reuse that same instance.
     */
    private val binding: ActivityBoardingBinding by lazy {
        ActivityBoardingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        InsetHelper.applyTopInset(binding.skip)
        InsetHelper.applyTopInset(binding.scroll)
        InsetHelper.applySystemBarsInsets(binding.adRel)
        // System back does not step the pager back a page. It leaves onboarding the same way skip
        // does.
        onBackPressedDispatcher.addCallback(this@BoardingActivity) {
            goNext()
        }

        showSdkNativeBanner(binding.nativeAd, true)


        binding.next.setOnClickListener {
            // 3 is the index of the last of the four slides. On pages 0 to 2, next advances one
            // page, for example from 2 to 3. On page 3 it leaves instead. This bound must match
            // the number of slides added in setupViewPager.
            if (binding.viewPager.currentItem < 3) {
                binding.viewPager.currentItem += 1
            } else {
                goNext()
            }
        }

        binding.back.setOnClickListener {
            // The lower bound keeps the pager from going below page 0.
            if (binding.viewPager.currentItem > 0) {
                binding.viewPager.currentItem -= 1
            }
        }

        binding.skip.setOnClickListener {
            goNext()
        }

        setupViewPager()
    }

    private fun goNext() {
        val intent = Intent(this@BoardingActivity, MainActivity::class.java)
        startActivity(intent)
        // Finishing removes onboarding from the back stack, so pressing back in MainActivity does
        // not return here.
        finish()
    }

    private fun setupViewPager() {
        val imageSliderAdapter = ImageSliderAdapter()
        binding.viewPager.adapter = imageSliderAdapter
        imageSliderAdapter.addItem(
            listOf(
                Boarding(
                    drawable.slider1,
                    getString(string.pro_announcer),
                    getString(string.announce_calls_messages_and_more_all_in_one)
                ),
                Boarding(
                    drawable.slider2,
                    getString(string.do_not_disturb),
                    getString(string.stay_focused_with_do_not_disturb_silence_alerts_anytime)
                ),
                Boarding(
                    drawable.slider3,
                    getString(string.don_t_touch_my_phone),
                    getString(string.secure_your_world_because_your_phone_is_your_fortress)
                ),
                Boarding(
                    drawable.slider4,
                    getString(string.shake_to_silance),
                    getString(string.silence_calls_instantly_just_shake_your_phone)
                ),
            )
        )
        // The indicator count comes from the adapter after addItem has run. Calling this before
        // adding the slides would create zero indicators.
        binding.intoTabLayout.setupIndicators(imageSliderAdapter.itemCount)
        binding.intoTabLayout.selectIndicator(0)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position > 0) {
                    binding.back.visibility = View.VISIBLE
                } else {
                    binding.back.visibility = View.INVISIBLE
                }
                // Position 3 is the last page, so only there does the button read done. This
                // matches the else branch of the next click handler.
                if (position > 2) {
                    binding.next.text = getString(string.done)
                } else {
                    binding.next.text = getString(string.next)
                }
                binding.intoTabLayout.selectIndicator(position)
            }
        })
    }
}
