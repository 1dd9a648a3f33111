package nornevia.messaggeannouncer._views._base

import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity

import dagger.hilt.android.AndroidEntryPoint

// LocaleAwareCompatActivity is localehelper's AppCompatActivity: it applies the stored app locale
// through LocaleHelperActivityDelegate and offers updateLocale(Locale).
@AndroidEntryPoint(LocaleAwareCompatActivity::class)
open class BaseActivity : Hilt_BaseActivity()
