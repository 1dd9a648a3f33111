/*
 * Typed get and put wrappers over the app's default SharedPreferences, built from the application
 * context so no activity is held. Missing keys read as 0, 0L, 0f, an empty string or false, so an
 * unset key looks the same as a stored zero. Each put uses apply, which updates memory at once and
 * writes to disk in the background.
 */
package nornevia.messaggeannouncer._prefrences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class TinyDB @Inject constructor(@ApplicationContext appContext: Context) {
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext)

    /**
     * Reading a key that was stored as another type throws ClassCastException.
     */
    fun getInt(key: String): Int = preferences.getInt(key, 0)

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun getLong(key: String): Long = preferences.getLong(key, 0L)

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun getFloat(key: String): Float = preferences.getFloat(key, 0f)

    fun putFloat(key: String, value: Float) {
        preferences.edit().putFloat(key, value).apply()
    }

    fun getString(key: String): String = preferences.getString(key, "") ?: ""

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
