/*
 * Lets the user pick an app language. It stores the chosen index under "lang" in the private
 * "MySharedPref" preferences, applies that language's locale, and then either moves on to
 * onboarding or closes. onCreate loads the stored index into pos and into the adapter's
 * highlighted row, and each row tap overwrites pos. Only the done button saves and applies the
 * choice. Back press skips saving and goes straight to goNext, where the isFirstTime extra decides
 * the next screen.
 */
package nornevia.messaggeannouncer._views._activities

import android.content.Intent
import android.os.Bundle

import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager

import nornevia.messaggeannouncer._utils.InsetHelper
import nornevia.messaggeannouncer._utils.getLangData
import nornevia.messaggeannouncer._utils.showSdkNativeBanner
import nornevia.messaggeannouncer._views._base.BaseActivity
import nornevia.messaggeannouncer.databinding.ActivityLanguageBinding

import timber.log.Timber

class LanguageActivity : BaseActivity() {

    private lateinit var binding: ActivityLanguageBinding
    private var isFirstTime = false
    /**
     * pos is an index into the list returned by getLangData(), and this same index is what gets
     * saved.
     */
    var pos = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        InsetHelper.applyTopInset(binding.toolbar)
        InsetHelper.applySystemBarsInsets(binding.adRel)
        // If no value has been stored yet, this falls back to 0.
        pos = getSharedPreferences("MySharedPref", MODE_PRIVATE).getInt("lang", 0)


        showSdkNativeBanner(binding.nativeAd,true)

        onBackPressedDispatcher.addCallback(this@LanguageActivity) {
            Timber.tag("lang123").d("onBackPressedDispatcher: ")
            goNext()
        }

        // The flag defaults to false. It is read before any back press can happen, so the back
        // callback sees the value set here.
        isFirstTime = intent.getBooleanExtra("isFirstTime",false)


        binding.recycler.layoutManager = LinearLayoutManager(this@LanguageActivity)
        // The lambda's pos parameter shadows the property, so this.pos is needed to update the
        // property. The language text in state is ignored.
        val adapter = LangAdapter(getLangData()){ state,pos ->
            this.pos = pos
        }
        binding.recycler.adapter = adapter
        adapter.setPos(getSharedPreferences("MySharedPref", MODE_PRIVATE).getInt("lang", 0))

        binding.done.setOnClickListener {
            val preferences = getSharedPreferences("MySharedPref", MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putInt("lang",pos)
            // apply writes to disk in the background, but the in-memory preferences show the new
            // value right away.
            editor.apply()
            Timber.tag("TAG").d("onCreate: "+getLangData()[pos].locale)
            // pos has to lie within the range of getLangData(), and that list is rebuilt on every
            // call.
            updateLocale(getLangData()[pos].locale)
            goNext()
        }

    }

    private fun goNext() {
        Timber.tag("lang123").d("goNext: $isFirstTime")

        // On the first run the flow continues to onboarding. Otherwise the activity only closes
        // and returns to the previous screen.
        if (isFirstTime){
            val intent = Intent(this@LanguageActivity, BoardingActivity::class.java)
            startActivity(intent)
            finish()
        }else{
            finish()
        }
    }
}
