/*
 * Exposes the app's announcement preferences to the UI by forwarding each read and write to the
 * injected AppRepository, holding no state of its own. Settings are grouped by source (calls,
 * WhatsApp, messages, battery), each with on/off switches, a delay between announcements and a
 * repeat count, plus per-channel voice text and position, shake, spam and threshold values. Every
 * getter is a custom accessor that queries the repository on each access, so reads always show the
 * latest stored value. The only logic is setDefaultPreferenceSetting, which seeds the timing
 * values once when the call repeat count is still zero.
 */
package nornevia.messaggeannouncer._views._viewmodels

import androidx.lifecycle.ViewModel
import nornevia.messaggeannouncer._repo.AppRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PreferencesViewModel @Inject constructor(
    private val appRepository: AppRepository
) : ViewModel() {

    /**
     * A getter with no backing field: each read asks the repository again, so the value is current
     * at the moment of access, not a snapshot from construction.
     */
    val getSwitchCallState: Boolean get(){
        return appRepository.getSwitchCallState
    }
    /**
     * The return forwards the repository call's result, which has to be Unit for this Unit
     * function to compile, so callers receive nothing back.
     */
    fun setSwitchCallState(isCallEnable :Boolean){
        return appRepository.setSwitchCallState(isCallEnable)
    }

    val getSwitchSaveContactState: Boolean get(){
        return appRepository.getSwitchSaveContactState
    }
    fun setSwitchSaveContactState(isSaveContactEnable :Boolean){
        return appRepository.setSwitchSaveContactState(isSaveContactEnable)
    }

    val getSwitchUnknownNumberState: Boolean get(){
        return appRepository.getSwitchUnknownNumberState
    }
    fun setSwitchUnknownNumberState(isUnknownEnable :Boolean){
        return appRepository.setSwitchUnknownNumberState(isUnknownEnable)
    }

    /**
     * Call timing values are Long milliseconds, as the defaults below show (2000L is marked as 2
     * seconds).
     */
    fun getCallInitialDelay(): Long{
        return appRepository.callInitialDelay
    }
    fun setCallInitialDelay(callInitialDelay :Long){
        appRepository.callInitialDelay = callInitialDelay
    }

    fun getCallDelayBWAnnounce(): Long{
        return appRepository.callDelayBWAnnounce
    }
    fun setCallDelayBWAnnounce(callDelayBWAnnounce: Long){
        appRepository.callDelayBWAnnounce = callDelayBWAnnounce
    }

    /**
     * A stored value of 0 here is what setDefaultPreferenceSetting treats as the sign that no
     * timing defaults have been written yet.
     */
    fun getCallAnnounceRepeatedTime(): Int{
        return appRepository.callAnnounceRepeatedTime
    }
    fun setCallAnnounceRepeatedTime(callAnnounceRepeatedTime: Int){
        appRepository.callAnnounceRepeatedTime = callAnnounceRepeatedTime
    }


    /**
     * The WhatsApp group has a delay between announcements and a repeat count, but unlike calls it
     * has no initial delay.
     */
    val getSwitchWhatsappState: Boolean get(){
        return appRepository.getSwitchWhatsappState
    }
    fun setSwitchWhatsappState(isWhatsappEnable :Boolean){
        return appRepository.setSwitchWhatsappState(isWhatsappEnable)
    }

    val getWhatsappTitleState: Boolean get(){
        return appRepository.getWhatsappTitleState
    }
    fun setSwitchWhatsappTitleState(isWhatsappTitleEnable :Boolean){
        return appRepository.setSwitchWhatsappTitleState(isWhatsappTitleEnable)
    }

    val getSwitchWhatsappCallState: Boolean get(){
        return appRepository.getSwitchWhatsappCallState
    }
    fun setSwitchWhatsappCallState(isWhatsappCallEnable :Boolean){
        return appRepository.setSwitchWhatsappCallState(isWhatsappCallEnable)
    }

    fun getWhatsappDelayBWAnnounce(): Long{
        return appRepository.whatsappDelayBWAnnounce
    }
    fun setWhatsappDelayBWAnnounce(whatsappDelayBWAnnounce: Long){
        appRepository.whatsappDelayBWAnnounce = whatsappDelayBWAnnounce
    }

    fun getWhatsappAnnounceRepeatedTime(): Int{
        return appRepository.whatsappAnnounceRepeatedTime
    }
    fun setWhatsappAnnounceRepeatedTime(whatsappAnnounceRepeatedTime: Int){
        appRepository.whatsappAnnounceRepeatedTime = whatsappAnnounceRepeatedTime
    }

    /**
     * Each of the message switches (on/off, title, content, both) is written on its own, and
     * setting one here does not change the others.
     */
    val getSwitchMessageState: Boolean get(){
        return appRepository.getSwitchMessageState
    }
    fun setSwitchMessageState(isMessageEnable :Boolean){
        return appRepository.setSwitchMessageState(isMessageEnable)
    }

    val getSwitchMessageTitleState: Boolean get(){
        return appRepository.getSwitchMessageTitleState
    }
    fun setSwitchMessageTitleState(isMessageTitleEnable :Boolean){
        return appRepository.setSwitchMessageTitleState(isMessageTitleEnable)
    }

    val getSwitchMessageContentState: Boolean get(){
        return appRepository.getSwitchMessageContentState
    }
    fun setSwitchMessageContentState(isMessageContentEnable :Boolean){
        return appRepository.setSwitchMessageContentState(isMessageContentEnable)
    }

    val getSwitchMessageBothState: Boolean get(){
        return appRepository.getSwitchMessageBothState
    }
    fun setSwitchMessageBothState(isMessageBothEnable :Boolean){
        return appRepository.setSwitchMessageBothState(isMessageBothEnable)
    }

    fun getMessageDelayBWAnnounce(): Long{
        return appRepository.messageDelayBWAnnounce
    }
    fun setMessageDelayBWAnnounce(messageDelayBWAnnounce: Long){
        appRepository.messageDelayBWAnnounce = messageDelayBWAnnounce
    }

    fun getMessageAnnounceRepeatedTime(): Int{
        return appRepository.messageAnnounceRepeatedTime
    }
    fun setMessageAnnounceRepeatedTime(messageAnnounceRepeatedTime: Int){
        appRepository.messageAnnounceRepeatedTime = messageAnnounceRepeatedTime
    }

    /**
     * The battery group has one master switch and four event switches (low, full, charger
     * connected, charger disconnected), each passed through separately.
     */
    val getSwitchBatteryState: Boolean get(){
        return appRepository.getSwitchBatteryState
    }
    fun setSwitchBatteryState(isBatteryEnable :Boolean){
        return appRepository.setSwitchBatteryState(isBatteryEnable)
    }

    val getSwitchBatteryLowState: Boolean get(){
        return appRepository.getSwitchBatteryLowState
    }
    fun setSwitchBatteryLowState(isBatteryLowEnable :Boolean){
        return appRepository.setSwitchBatteryLowState(isBatteryLowEnable)
    }

    val getSwitchBatteryFullState: Boolean get(){
        return appRepository.getSwitchBatteryFullState
    }
    fun setSwitchBatteryFullState(isBatteryFullEnable :Boolean){
        return appRepository.setSwitchBatteryFullState(isBatteryFullEnable)
    }

    val getSwitchBatteryChargerConnectedState: Boolean get(){
        return appRepository.getSwitchBatteryChargerConnectedState
    }
    fun setSwitchBatteryChargerConnectedState(isBatteryChargerConnectedEnable :Boolean){
        return appRepository.setSwitchBatteryChargerConnectedState(isBatteryChargerConnectedEnable)
    }

    val getSwitchBatteryChargerDisconnectedState: Boolean get(){
        return appRepository.getSwitchBatteryChargerDisconnectedState
    }
    fun setSwitchBatteryChargerDisconnectedState(isBatteryChargerDisconnectedEnable :Boolean){
        return appRepository.setSwitchBatteryChargerDisconnectedState(isBatteryChargerDisconnectedEnable)
    }

    /**
     * Unlike the other groups, battery delay and repeat count are read through properties rather
     * than get functions, while writes still use set functions.
     */
    val batteryDelayBWAnnounce: Long get(){
        return appRepository.batteryDelayBWAnnounce
    }
    fun setBatteryDelayBWAnnounce(batteryDelayBWAnnounce: Long){
        appRepository.batteryDelayBWAnnounce = batteryDelayBWAnnounce
    }

    val batteryAnnounceRepeatedTime: Int get(){
        return appRepository.batteryAnnounceRepeatedTime
    }
    fun setBatteryAnnounceRepeatedTime(batteryAnnounceRepeatedTime: Int){
        appRepository.batteryAnnounceRepeatedTime = batteryAnnounceRepeatedTime
    }

    /**
     * Runs only while the call repeat count reads 0. On a first run it writes nine values: call
     * 2000/5000 ms and 2 repeats, WhatsApp and message 5000 ms and 2 repeats each, battery 5000 ms
     * and 1 repeat. After that it does nothing, unless the call repeat count is later set back to
     * 0, in which case the next call rewrites all nine values. Switches, voice settings, shake,
     * spam and thresholds are never touched.
     */
    fun setDefaultPreferenceSetting(){
        // Only the call repeat count is checked, so a zero in any other group's repeat count does
        // not trigger the defaults.
        if (getCallAnnounceRepeatedTime()==0){
            setCallInitialDelay(2000L) //2 Second (mSeconds)
            setCallDelayBWAnnounce(5000L) //5 Second (mSeconds)
            setCallAnnounceRepeatedTime(2) //2 times

            setWhatsappDelayBWAnnounce(5000L) //5 Second (mSeconds)
            setWhatsappAnnounceRepeatedTime(2) //2 times

            setMessageDelayBWAnnounce(5000L) //5 Second (mSeconds)
            setMessageAnnounceRepeatedTime(2) //2 times

            setBatteryDelayBWAnnounce(5000L) //5 Second (mSeconds)
            // The battery default is one announcement, while the other groups default to two.
            setBatteryAnnounceRepeatedTime(1) //1 time
        }
    }

    /**
     * Each source keeps its own voice text: calls here, then WA, MSG and BATTERY below. All of
     * them are passed to the repository unchanged.
     */
    val getVoiceText: String get(){
        return appRepository.getVoiceText
    }
    fun setVoiceText(s: String){
        return appRepository.setVoiceText(s)
    }

    val getWAVoiceText: String get(){
        return appRepository.getWAVoiceText
    }
    fun setWAVoiceText(s: String){
        return appRepository.setWAVoiceText(s)
    }

    val getMSGVoiceText: String get(){
        return appRepository.getMSGVoiceText
    }
    fun setMSGVoiceText(s: String){
        return appRepository.setMSGVoiceText(s)
    }

    val getBATTERYVoiceText: String get(){
        return appRepository.getBATTERYVoiceText
    }
    fun setBATTERYVoiceText(s: String){
        return appRepository.setBATTERYVoiceText(s)
    }

    /**
     * Each source also keeps an Int position beside its voice text. This ViewModel applies no
     * range check, so any Int is stored as given.
     */
    val getVoicePos: Int get(){
        return appRepository.getVoicePos
    }
    fun setVoicePos(s: Int){
        return appRepository.setVoicePos(s)
    }

    val getWAVoicePos: Int get(){
        return appRepository.getWAVoicePos
    }
    fun setWAVoicePos(s: Int){
        return appRepository.setWAVoicePos(s)
    }

    val getMSGVoicePos: Int get(){
        return appRepository.getMSGVoicePos
    }
    fun setMSGVoicePos(s: Int){
        return appRepository.setMSGVoicePos(s)
    }

    val getBATTERYVoicePos: Int get(){
        return appRepository.getBATTERYVoicePos
    }
    fun setBATTERYVoicePos(s: Int){
        return appRepository.setBATTERYVoicePos(s)
    }
    /**
     * The shake switch, threshold and interval are forwarded as given: the Float threshold and Int
     * interval are not validated here.
     */
    val getSwitchShakeState: Boolean get(){
        return appRepository.getSwitchShakeState
    }
    fun setSwitchShakeState(isShakeEnable :Boolean){
        return appRepository.setSwitchShakeState(isShakeEnable)
    }
    val getShakeThreshold: Float get(){
        return appRepository.getShakeThreshold
    }
    fun setShakeThreshold(shakeThreshold: Float){
        return appRepository.setShakeThreshold(shakeThreshold)
    }
    val getSecondsBetweenShakes: Int get(){
        return appRepository.getSecondsBetweenShakes
    }
    fun setSecondsBetweenShakes(secondsBetweenShakes: Int){
        return appRepository.setSecondsBetweenShakes(secondsBetweenShakes)
    }

    /**
     * The spam switch and tone follow the same pass-through pattern. Declaring the setter before
     * the getter has no effect on behaviour.
     */
    val getSwitchSpamState: Boolean get(){
        return appRepository.getSwitchSpamState
    }
    fun setSwitchSpamState(isSpamEnable :Boolean){
        return appRepository.setSwitchSpamState(isSpamEnable)
    }
    fun setSpamTone(spamTone: Int){
        return appRepository.setSpamTone(spamTone)
    }
    val getSpamTone: Int get(){
        return appRepository.getSpamTone
    }

    /**
     * The don't-touch threshold is a Float forwarded without checks, and
     * setDefaultPreferenceSetting does not seed it.
     */
    val getDontTouchThreshold: Float get(){
        return appRepository.getDontTouchThreshold
    }
    fun setDontTouchThreshold(dontTouchThreshold: Float){
        return appRepository.setDontTouchThreshold(dontTouchThreshold)
    }

}
