/*
 * Loads the SDK properties asset once per process and serves values by PropertyKey name.
 * getInstance creates the single instance under double-checked locking and ignores the application
 * argument after the first call.
 */
package com.zendavia.jedy_core_sdk.data.sources.local

import android.app.Application
import com.zendavia.jedy_core_sdk.data.models.PropertyKey
import java.util.Properties

/**
 * Local SDK configuration: the properties asset shipped with the app, one line per PropertyKey.
 */
class JAProperties private constructor(application: Application) {

    companion object {
        private const val FILE_NAME = "jedy_apps_sdk.properties"

        @Volatile
        private var INSTANCE: JAProperties? = null

        fun getInstance(application: Application): JAProperties {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: JAProperties(application).also { INSTANCE = it }
            }
        }
    }

    private val properties = Properties().apply {
        // The asset is read in the constructor, so a missing file makes getInstance throw and no
        // instance is stored.
        application.assets.open(FILE_NAME).use { load(it) }
    }

    fun getProperty(key: PropertyKey): String {
        return properties.getProperty(key.name)?.trim()
            ?: throw NoSuchElementException("Property ${key.name} is missing in $FILE_NAME")
    }
}
