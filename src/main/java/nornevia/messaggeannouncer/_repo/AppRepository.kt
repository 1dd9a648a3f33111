/*
 * Maps each app setting to a fixed TinyDB key, so other classes read and write settings through
 * properties instead of key strings. Every getter reads from TinyDB on each access and keeps no
 * cached copy, so the next read returns what a setter just wrote. Boolean switches are a read-only
 * property plus a setter function, while delays and repeat counts are var properties; both write
 * straight through. The key strings are the storage contract: renaming one leaves values saved
 * under the old key unread.
 */
package nornevia.messaggeannouncer._repo

import nornevia.messaggeannouncer._prefrences.TinyDB
import javax.inject.Inject

/**
 * Holds no state of its own; all state lives in the injected TinyDB, and values pass through
 * unchanged with no range checks.
 */
class AppRepository @Inject constructor(private val tinyDB: TinyDB) {

    /**
     * The call switches (main, saved-contact and unknown-number) each have their own key, and
     * nothing here links them, so any combination can be stored.
     */
    val getSwitchCallState: Boolean
        get() = tinyDB.getBoolean("call_switch")

    fun setSwitchCallState(isCallEnable: Boolean) =
        tinyDB.putBoolean("call_switch", isCallEnable)

    val getSwitchSaveContactState: Boolean
        get() = tinyDB.getBoolean("call_save_switch")

    fun setSwitchSaveContactState(isSaveContactEnable: Boolean) =
        tinyDB.putBoolean("call_save_switch", isSaveContactEnable)

    val getSwitchUnknownNumberState: Boolean
        get() = tinyDB.getBoolean("call_unknown_switch")

    fun setSwitchUnknownNumberState(isUnknownEnable: Boolean) =
        tinyDB.putBoolean("call_unknown_switch", isUnknownEnable)

    /**
     * The repository stores any Long or Int here unchanged, including zero or negative numbers, so
     * units and valid ranges are up to the code that reads them.
     */
    var callInitialDelay: Long
        get() = tinyDB.getLong("call_initial_delay")
        set(callInitialDelay) = tinyDB.putLong("call_initial_delay", callInitialDelay)

    var callDelayBWAnnounce: Long
        get() = tinyDB.getLong("call_delay_between_announce")
        set(callDelayBWAnnounce) = tinyDB.putLong("call_delay_between_announce", callDelayBWAnnounce)

    var callAnnounceRepeatedTime: Int
        get() = tinyDB.getInt("call_announce_repeated_time")
        set(callAnnounceRepeatedTime) =
            tinyDB.putInt("call_announce_repeated_time", callAnnounceRepeatedTime)

    /**
     * The WhatsApp group mirrors the call group: an enable switch, a title switch, a call switch,
     * then a delay and a repeat count under their own keys.
     */
    val getSwitchWhatsappState: Boolean
        get() = tinyDB.getBoolean("whatsapp_switch")

    fun setSwitchWhatsappState(isWhatsappEnable: Boolean) =
        tinyDB.putBoolean("whatsapp_switch", isWhatsappEnable)

    /**
     * The getter name lacks the Switch prefix its setter has; use both names as they stand.
     */
    val getWhatsappTitleState: Boolean
        get() = tinyDB.getBoolean("whatsapp_title_switch")

    fun setSwitchWhatsappTitleState(isWhatsappTitleEnable: Boolean) = tinyDB.putBoolean(
        "whatsapp_title_switch",
        isWhatsappTitleEnable
    )

    val getSwitchWhatsappCallState: Boolean
        get() = tinyDB.getBoolean("whatsapp_call_switch")

    fun setSwitchWhatsappCallState(isWhatsappCallEnable: Boolean) =
        tinyDB.putBoolean("whatsapp_call_switch", isWhatsappCallEnable)

    /**
     * Kept apart from callDelayBWAnnounce, so each source can have its own delay.
     */
    var whatsappDelayBWAnnounce: Long
        get() = tinyDB.getLong("whatsapp_delay_bw_announce")
        set(whatsappDelayBWAnnounce) = tinyDB.putLong(
            "whatsapp_delay_bw_announce",
            whatsappDelayBWAnnounce
        )

    var whatsappAnnounceRepeatedTime: Int
        get() = tinyDB.getInt("whatsapp_announce_repeated_time")
        set(whatsappAnnounceRepeatedTime) =
            tinyDB.putInt("whatsapp_announce_repeated_time", whatsappAnnounceRepeatedTime)

    /**
     * The message group has a main switch plus separate title, content and both switches.
     */
    val getSwitchMessageState: Boolean
        get() = tinyDB.getBoolean("message_switch")

    fun setSwitchMessageState(isMessageEnable: Boolean) =
        tinyDB.putBoolean("message_switch", isMessageEnable)

    /**
     * Title, content and both are three independent keys; setting one does not clear the others,
     * so callers must enforce any exclusivity between them.
     */
    val getSwitchMessageTitleState: Boolean
        get() = tinyDB.getBoolean("message_title_switch")

    fun setSwitchMessageTitleState(isMessageTitleEnable: Boolean) =
        tinyDB.putBoolean("message_title_switch", isMessageTitleEnable)

    val getSwitchMessageContentState: Boolean
        get() = tinyDB.getBoolean("message_content_switch")

    fun setSwitchMessageContentState(isMessageContentEnable: Boolean) =
        tinyDB.putBoolean("message_content_switch", isMessageContentEnable)

    val getSwitchMessageBothState: Boolean
        get() = tinyDB.getBoolean("message_both_switch")

    fun setSwitchMessageBothState(isMessageBothEnable: Boolean) =
        tinyDB.putBoolean("message_both_switch", isMessageBothEnable)

    /**
     * Message delay and repeat count use their own keys, independent of the call and WhatsApp
     * values.
     */
    var messageDelayBWAnnounce: Long
        get() = tinyDB.getLong("message_delay_bw_announce")
        set(messageDelayBWAnnounce) = tinyDB.putLong(
            "message_delay_bw_announce",
            messageDelayBWAnnounce
        )

    var messageAnnounceRepeatedTime: Int
        get() = tinyDB.getInt("message_announce_repeated_time")
        set(messageAnnounceRepeatedTime) =
            tinyDB.putInt("message_announce_repeated_time", messageAnnounceRepeatedTime)

    /**
     * The main battery switch plus four event switches (low, full, charger connected, charger
     * disconnected), each stored and read separately.
     */
    val getSwitchBatteryState: Boolean
        get() = tinyDB.getBoolean("battery_switch")

    fun setSwitchBatteryState(isBatteryEnable: Boolean) =
        tinyDB.putBoolean("battery_switch", isBatteryEnable)


    val getSwitchBatteryLowState: Boolean
        get() = tinyDB.getBoolean("battery_low_switch")

    fun setSwitchBatteryLowState(isBatteryLowEnable: Boolean) =
        tinyDB.putBoolean("battery_low_switch", isBatteryLowEnable)

    val getSwitchBatteryFullState: Boolean
        get() = tinyDB.getBoolean("battery_full_switch")

    fun setSwitchBatteryFullState(isBatteryFullEnable: Boolean) =
        tinyDB.putBoolean("battery_full_switch", isBatteryFullEnable)

    val getSwitchBatteryChargerConnectedState: Boolean
        get() = tinyDB.getBoolean("battery_charger_connected_switch")

    fun setSwitchBatteryChargerConnectedState(isChargerConnectedEnable: Boolean) =
        tinyDB.putBoolean("battery_charger_connected_switch", isChargerConnectedEnable)

    val getSwitchBatteryChargerDisconnectedState: Boolean
        get() = tinyDB.getBoolean("battery_charger_disconnected_switch")

    fun setSwitchBatteryChargerDisconnectedState(isChargerDisconnectedEnable: Boolean) =
        tinyDB.putBoolean("battery_charger_disconnected_switch", isChargerDisconnectedEnable)

    /**
     * Battery delay and repeat count follow the same unchecked pattern as the other sources.
     */
    var batteryDelayBWAnnounce: Long
        get() = tinyDB.getLong("battery_delay_bw_announce")
        set(batteryDelayBWAnnounce) = tinyDB.putLong(
            "battery_delay_bw_announce",
            batteryDelayBWAnnounce
        )

    var batteryAnnounceRepeatedTime: Int
        get() = tinyDB.getInt("battery_announce_repeated_time")
        set(batteryAnnounceRepeatedTime) =
            tinyDB.putInt("battery_announce_repeated_time", batteryAnnounceRepeatedTime)


    //region Voice
    val getVoiceText: String
        get() = tinyDB.getString("VOICE_TEXT")

    /**
     * Voice text is stored per source: calls use the unprefixed key and WhatsApp, message and
     * battery each use a prefixed one, so writing one text never changes another.
     */
    fun setVoiceText(s: String) = tinyDB.putString("VOICE_TEXT", s)

    val getWAVoiceText: String
        get() = tinyDB.getString("VOICE_WA_TEXT")

    fun setWAVoiceText(s: String) = tinyDB.putString("VOICE_WA_TEXT", s)

    val getMSGVoiceText: String
        get() = tinyDB.getString("VOICE_MSG_TEXT")

    fun setMSGVoiceText(s: String) = tinyDB.putString("VOICE_MSG_TEXT", s)

    val getBATTERYVoiceText: String
        get() = tinyDB.getString("VOICE_BATTERY_TEXT")

    fun setBATTERYVoiceText(s: String) = tinyDB.putString("VOICE_BATTERY_TEXT", s)

    /**
     * Each source also stores an Int position beside its text, saved and returned unchanged.
     */
    val getVoicePos: Int
        get() = tinyDB.getInt("VOICE_POS")

    fun setVoicePos(s: Int) = tinyDB.putInt("VOICE_POS", s)

    val getWAVoicePos: Int
        get() = tinyDB.getInt("VOICE_WA_POS")

    fun setWAVoicePos(s: Int) = tinyDB.putInt("VOICE_WA_POS", s)

    val getMSGVoicePos: Int
        get() = tinyDB.getInt("VOICE_MSG_POS")

    fun setMSGVoicePos(s: Int) = tinyDB.putInt("VOICE_MSG_POS", s)

    val getBATTERYVoicePos: Int
        get() = tinyDB.getInt("VOICE_BATTERY_POS")

    fun setBATTERYVoicePos(s: Int) = tinyDB.putInt("VOICE_BATTERY_POS", s)



    //region Shake
    val getSwitchShakeState: Boolean
        get() = tinyDB.getBoolean("SHAKE_SWITCH")

    /**
     * ForegroundService.onSensorChanged reads this switch on every accelerometer event, so
     * toggling it takes effect on the next event without a restart.
     */
    fun setSwitchShakeState(isShakeEnable: Boolean) =
        tinyDB.putBoolean("SHAKE_SWITCH", isShakeEnable)

    /**
     * The shake threshold is a Float under this exact key; the key must stay as written or saved
     * values stop loading. ForegroundService swaps any value at or below 1 for 2.0 and compares it
     * with force measured in g.
     */
    val getShakeThreshold: Float
        get() = tinyDB.getFloat("SHAKE_ANNOUNCE_REPEATED_TIME")

    fun setShakeThreshold(shakeThreshold: Float) = tinyDB.putFloat(
        "SHAKE_ANNOUNCE_REPEATED_TIME",
        shakeThreshold
    )

    /**
     * This uses the same key text plus a trailing 1, a separate entry from the threshold;
     * ForegroundService multiplies it by 1000, so a stored 3 becomes a 3000 ms gap between
     * accepted shakes.
     */
    val getSecondsBetweenShakes: Int
        get() = tinyDB.getInt("SHAKE_ANNOUNCE_REPEATED_TIME1")

    fun setSecondsBetweenShakes(secondsBetweenShakes: Int) = tinyDB.putInt(
        "SHAKE_ANNOUNCE_REPEATED_TIME1",
        secondsBetweenShakes
    )

    //region Spam Detector
    val getSwitchSpamState: Boolean
        get() = tinyDB.getBoolean("SPAM_SWITCH")

    /**
     * Read on every accelerometer event by ForegroundService to decide whether the alarm check
     * runs.
     */
    fun setSwitchSpamState(isSpamEnable: Boolean) =
        tinyDB.putBoolean("SPAM_SWITCH", isSpamEnable)

    /**
     * ForegroundService uses the spam tone as an index into getRingData(), so it must stay within
     * that list's bounds or the alarm lookup throws.
     */
    fun setSpamTone(spamTone: Int) = tinyDB.putInt(
        "SPAM_TONE",
        spamTone
    )

    val getSpamTone: Int
        get() = tinyDB.getInt("SPAM_TONE")

    /**
     * Compared with raw acceleration magnitude in m/s², gravity included; ForegroundService swaps
     * values at or below 1 for 12.0, which a phone lying still (about 9.8) stays under.
     */
    val getDontTouchThreshold: Float
        get() = tinyDB.getFloat("GET_DONT_THRESH")

    fun setDontTouchThreshold(dontTouchThreshold: Float) = tinyDB.putFloat(
        "GET_DONT_THRESH",
        dontTouchThreshold
    )


}
