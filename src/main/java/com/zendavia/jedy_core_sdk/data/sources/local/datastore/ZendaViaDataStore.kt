/*
 * Persists the SDK Preferences as one JSON file through Jetpack DataStore. PreferencesSerializer
 * converts between bytes and Preferences, and the Context extension hands out the DataStore built
 * on that serializer.
 */
package com.zendavia.jedy_core_sdk.data.sources.local.datastore

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import com.zendavia.jedy_core_sdk.data.models.Preferences
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

private const val DATA_STORE_FILE_NAME = "zendavia_preferences.json"

// Preferences stored as JSON
internal object PreferencesSerializer : Serializer<Preferences> {
    /**
     * Unknown keys are skipped, so a file holding fields that Preferences lacks still decodes.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * DataStore uses this value when the file doesn't exist yet.
     */
    override val defaultValue: Preferences
        get() = Preferences()

    override suspend fun readFrom(input: InputStream): Preferences {
        try {
            return json.decodeFromString(Preferences.serializer(), input.readBytes().decodeToString())
        } catch (e: SerializationException) {
            // CorruptionException tells DataStore the file is unreadable; since no corruption
            // handler is given to the delegate, the read fails with this exception.
            throw CorruptionException("Unable to read Preferences", e)
        }
    }

    override suspend fun writeTo(t: Preferences, output: OutputStream) {
        output.write(json.encodeToString(Preferences.serializer(), t).encodeToByteArray())
    }
}

// The one DataStore of the SDK preferences (a process-wide singleton)
val Context.zendaViaPreferences: DataStore<Preferences> by dataStore(
    fileName = DATA_STORE_FILE_NAME,
    serializer = PreferencesSerializer
)
