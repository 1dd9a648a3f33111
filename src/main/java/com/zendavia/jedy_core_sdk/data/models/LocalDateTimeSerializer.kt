/*
 * Converts LocalDateTime to and from a single string for kotlinx.serialization. serialize and
 * deserialize share ISO_LOCAL_DATE_TIME, so a value reads back equal, fractions of a second
 * included.
 */
package com.zendavia.jedy_core_sdk.data.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

// Stores a LocalDateTime as its ISO-8601 text
object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    /**
     * Declared with a primitive string kind, so JSON stores a quoted value rather than an object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        encoder.encodeString(value.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
    }

    override fun deserialize(decoder: Decoder): LocalDateTime {
        // Text that doesn't match the format throws DateTimeParseException.
        return LocalDateTime.parse(decoder.decodeString(), DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    }
}
