/*
 * Int and boolean access to the private "PrefUtil" preferences file, which is separate from the
 * default file and from "MySharedPref"; callers give each default.
 */
package nornevia.messaggeannouncer._utils

import android.content.Context
import android.content.SharedPreferences

class PrefUtil(context: Context) {
    private val pref: SharedPreferences = context.getSharedPreferences("PrefUtil", Context.MODE_PRIVATE)

    fun getInt(key: String, defValue: Int): Int = pref.getInt(key, defValue)

    fun setInt(key: String, value: Int) {
        pref.edit().putInt(key, value).apply()
    }

    fun getBool(key: String, defValue: Boolean): Boolean = pref.getBoolean(key, defValue)
}
