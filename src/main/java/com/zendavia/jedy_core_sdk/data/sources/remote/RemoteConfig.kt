package com.zendavia.jedy_core_sdk.data.sources.remote

import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zendavia.jedy_core_sdk.data.models.PropertyKey

/**
 * Firebase Remote Config values of the SDK keys. A key Remote Config has no value for gives null,
 * so the caller falls back to the local properties.
 */
class RemoteConfig private constructor() {

    companion object {
        @Volatile
        private var INSTANCE: RemoteConfig? = null

        fun getInstance(application: Application): RemoteConfig {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: RemoteConfig().also { INSTANCE = it }
            }
        }
    }

    val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        // Fetched values are activated for the next reads
        firebaseRemoteConfig.fetchAndActivate()
    }

    suspend inline fun <reified T> fromFirebase(key: PropertyKey): T? {
        val value = firebaseRemoteConfig.getValue(key.name)
        // A STATIC source means the key has neither a fetched nor a default value. Null then sends
        // the caller to the local properties.
        if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) return null

        // Any T other than Int, Long, Boolean or String yields null.
        return when (T::class) {
            // Read as Long and narrowed. Values outside the Int range wrap.
            Int::class -> value.asLong().toInt() as T
            Long::class -> value.asLong() as T
            Boolean::class -> value.asBoolean() as T
            String::class -> value.asString() as T
            else -> null
        }
    }
}
