package nornevia.messaggeannouncer._views._viewmodels

import androidx.lifecycle.ViewModel
import nornevia.messaggeannouncer._repo.AppRepository
import javax.inject.Inject

class PreferencesViewModel @Inject constructor(
    private val appRepository: AppRepository
) : ViewModel() {

    fun getGetSwitchCallState(): Boolean{
        return appRepository.getGetSwitchCallState()
    }
    fun setSwitchCallState(isCallEnable :Boolean){
        return appRepository.setSwitchCallState(isCallEnable)
    }

    fun getGetSwitchSaveContactState(): Boolean{
        return appRepository.getGetSwitchSaveContactState()
    }
    fun setSwitchSaveContactState(isSaveContactEnable :Boolean){
        return appRepository.setSwitchSaveContactState(isSaveContactEnable)
    }

    fun getGetSwitchUnknownNumberState(): Boolean{
        return appRepository.getGetSwitchUnknownNumberState()
    }
    fun setSwitchUnknownNumberState(isUnknownEnable :Boolean){
        return appRepository.setSwitchUnknownNumberState(isUnknownEnable)
    }

    fun getCallInitialDelay(): Long{
        return appRepository.getCallInitialDelay()
    }
    fun setCallInitialDelay(callInitialDelay :Long){
        return appRepository.setCallInitialDelay(callInitialDelay)
    }

    fun getCallDelayBWAnnounce(): Long{
        return appRepository.getCallDelayBWAnnounce()
    }
    fun setCallDelayBWAnnounce(callDelayBWAnnounce: Long){
        return appRepository.setCallDelayBWAnnounce(callDelayBWAnnounce)
    }

    fun getCallAnnounceRepeatedTime(): Int{
        return appRepository.getCallAnnounceRepeatedTime()
    }
    fun setCallAnnounceRepeatedTime(callAnnounceRepeatedTime: Int){
        return appRepository.setCallAnnounceRepeatedTime(callAnnounceRepeatedTime)
    }


    fun getGetSwitchWhatsappState(): Boolean{
        return appRepository.getGetSwitchWhatsappState()
    }
    fun setSwitchWhatsappState(isWhatsappEnable :Boolean){
        return appRepository.setSwitchWhatsappState(isWhatsappEnable)
    }

    fun getGetWhatsappTitleState(): Boolean{
        return appRepository.getGetWhatsappTitleState()
    }
    fun setSwitchWhatsappTitleState(isWhatsappTitleEnable :Boolean){
        return appRepository.setSwitchWhatsappTitleState(isWhatsappTitleEnable)
    }

    fun getGetSwitchWhatsappCallState(): Boolean{
        return appRepository.getGetSwitchWhatsappCallState()
    }
    fun setSwitchWhatsappCallState(isWhatsappCallEnable :Boolean){
        return appRepository.setSwitchWhatsappCallState(isWhatsappCallEnable)
    }

    fun getWhatsappDelayBWAnnounce(): Long{
        return appRepository.getWhatsappDelayBWAnnounce()
    }
    fun setWhatsappDelayBWAnnounce(whatsappDelayBWAnnounce: Long){
        return appRepository.setWhatsappDelayBWAnnounce(whatsappDelayBWAnnounce)
    }

    fun getWhatsappAnnounceRepeatedTime(): Int{
        return appRepository.getWhatsappAnnounceRepeatedTime()
    }
    fun setWhatsappAnnounceRepeatedTime(whatsappAnnounceRepeatedTime: Int){
        return appRepository.setWhatsappAnnounceRepeatedTime(whatsappAnnounceRepeatedTime)
    }

    fun getGetSwitchMessageState(): Boolean{
        return appRepository.getGetSwitchMessageState()
    }
    fun setSwitchMessageState(isMessageEnable :Boolean){
        return appRepository.setSwitchMessageState(isMessageEnable)
    }

    fun getGetSwitchMessageTitleState(): Boolean{
        return appRepository.getGetSwitchMessageTitleState()
    }
    fun setSwitchMessageTitleState(isMessageTitleEnable :Boolean){
        return appRepository.setSwitchMessageTitleState(isMessageTitleEnable)
    }

    fun getGetSwitchMessageContentState(): Boolean{
        return appRepository.getGetSwitchMessageContentState()
    }
    fun setSwitchMessageContentState(isMessageContentEnable :Boolean){
        return appRepository.setSwitchMessageContentState(isMessageContentEnable)
    }

    fun getGetSwitchMessageBothState(): Boolean{
        return appRepository.getGetSwitchMessageBothState()
    }
    fun setSwitchMessageBothState(isMessageBothEnable :Boolean){
        return appRepository.setSwitchMessageBothState(isMessageBothEnable)
    }

    fun getMessageDelayBWAnnounce(): Long{
        return appRepository.getMessageDelayBWAnnounce()
    }
    fun setMessageDelayBWAnnounce(messageDelayBWAnnounce: Long){
        return appRepository.setMessageDelayBWAnnounce(messageDelayBWAnnounce)
    }

    fun getMessageAnnounceRepeatedTime(): Int{
        return appRepository.getMessageAnnounceRepeatedTime()
    }
    fun setMessageAnnounceRepeatedTime(messageAnnounceRepeatedTime: Int){
        return appRepository.setMessageAnnounceRepeatedTime(messageAnnounceRepeatedTime)
    }

    fun getGetSwitchBatteryState(): Boolean{
        return appRepository.getGetSwitchBatteryState()
    }
    fun setSwitchBatteryState(isBatteryEnable :Boolean){
        return appRepository.setSwitchBatteryState(isBatteryEnable)
    }

    fun getGetSwitchBatteryLowState(): Boolean{
        return appRepository.getGetSwitchBatteryLowState()
    }
    fun setSwitchBatteryLowState(isBatteryLowEnable :Boolean){
        return appRepository.setSwitchBatteryLowState(isBatteryLowEnable)
    }

    fun getGetSwitchBatteryFullState(): Boolean{
        return appRepository.getGetSwitchBatteryFullState()
    }
    fun setSwitchBatteryFullState(isBatteryFullEnable :Boolean){
        return appRepository.setSwitchBatteryFullState(isBatteryFullEnable)
    }

    fun getGetSwitchBatteryChargerConnectedState(): Boolean{
        return appRepository.getGetSwitchBatteryChargerConnectedState()
    }
    fun setSwitchBatteryChargerConnectedState(isBatteryChargerConnectedEnable :Boolean){
        return appRepository.setSwitchBatteryChargerConnectedState(isBatteryChargerConnectedEnable)
    }

    fun getGetSwitchBatteryChargerDisconnectedState(): Boolean{
        return appRepository.getGetSwitchBatteryChargerDisconnectedState()
    }
    fun setSwitchBatteryChargerDisconnectedState(isBatteryChargerDisconnectedEnable :Boolean){
        return appRepository.setSwitchBatteryChargerDisconnectedState(isBatteryChargerDisconnectedEnable)
    }

    fun getBatteryDelayBWAnnounce(): Long{
        return appRepository.getBatteryDelayBWAnnounce()
    }
    fun setBatteryDelayBWAnnounce(batteryDelayBWAnnounce: Long){
        return appRepository.setBatteryDelayBWAnnounce(batteryDelayBWAnnounce)
    }

    fun getBatteryAnnounceRepeatedTime(): Int{
        return appRepository.getBatteryAnnounceRepeatedTime()
    }
    fun setBatteryAnnounceRepeatedTime(batteryAnnounceRepeatedTime: Int){
        return appRepository.setBatteryAnnounceRepeatedTime(batteryAnnounceRepeatedTime)
    }

    fun setDefaultPreferenceSetting(){
        if (getCallAnnounceRepeatedTime()==0){
            setCallInitialDelay(2000L) //2 Second (mSeconds)
            setCallDelayBWAnnounce(5000L) //5 Second (mSeconds)
            setCallAnnounceRepeatedTime(2) //2 times

            setWhatsappDelayBWAnnounce(5000L) //5 Second (mSeconds)
            setWhatsappAnnounceRepeatedTime(2) //2 times

            setMessageDelayBWAnnounce(5000L) //5 Second (mSeconds)
            setMessageAnnounceRepeatedTime(2) //2 times

            setBatteryDelayBWAnnounce(5000L) //5 Second (mSeconds)
            setBatteryAnnounceRepeatedTime(1) //1 time
        }
    }

    fun getGetVoiceText(): String{
        return appRepository.getGetVoiceText()
    }
    fun setVoiceText(s: String){
        return appRepository.setVoiceText(s)
    }

    fun getGetWAVoiceText(): String{
        return appRepository.getGetWAVoiceText()
    }
    fun setWAVoiceText(s: String){
        return appRepository.setWAVoiceText(s)
    }

    fun getGetMSGVoiceText(): String{
        return appRepository.getGetMSGVoiceText()
    }
    fun setMSGVoiceText(s: String){
        return appRepository.setMSGVoiceText(s)
    }

    fun getGetBATTERYVoiceText(): String{
        return appRepository.getGetBATTERYVoiceText()
    }
    fun setBATTERYVoiceText(s: String){
        return appRepository.setBATTERYVoiceText(s)
    }

    fun getGetVoicePos(): Int{
        return appRepository.getGetVoicePos()
    }
    fun setVoicePos(s: Int){
        return appRepository.setVoicePos(s)
    }

    fun getGetWAVoicePos(): Int{
        return appRepository.getGetWAVoicePos()
    }
    fun setWAVoicePos(s: Int){
        return appRepository.setWAVoicePos(s)
    }

    fun getGetMSGVoicePos(): Int{
        return appRepository.getGetMSGVoicePos()
    }
    fun setMSGVoicePos(s: Int){
        return appRepository.setMSGVoicePos(s)
    }

    fun getGetBATTERYVoicePos(): Int{
        return appRepository.getGetBATTERYVoicePos()
    }
    fun setBATTERYVoicePos(s: Int){
        return appRepository.setBATTERYVoicePos(s)
    }
    fun getGetSwitchShakeState(): Boolean{
        return appRepository.getGetSwitchShakeState()
    }
    fun setSwitchShakeState(isBatteryEnable :Boolean){
        return appRepository.setSwitchShakeState(isBatteryEnable)
    }
    fun getGetShakeAnnounceRepeatedTime(): Float{
        return appRepository.getGetShakeAnnounceRepeatedTime()
    }
    fun setShakeAnnounceRepeatedTime(batteryAnnounceRepeatedTime: Float){
        return appRepository.setShakeAnnounceRepeatedTime(batteryAnnounceRepeatedTime)
    }
    fun getGetShakeAnnounceRepeatedTime1(): Int{
        return appRepository.getGetShakeAnnounceRepeatedTime1()
    }
    fun setShakeAnnounceRepeatedTime1(batteryAnnounceRepeatedTime: Int){
        return appRepository.setShakeAnnounceRepeatedTime1(batteryAnnounceRepeatedTime)
    }

    fun getGetSwitchSpamState(): Boolean{
        return appRepository.getGetSwitchSpamState()
    }
    fun setSwitchSpamState(isBatteryEnable :Boolean){
        return appRepository.setSwitchSpamState(isBatteryEnable)
    }
    fun setSpamTone(batteryAnnounceRepeatedTime: Int){
        return appRepository.setSpamTone(batteryAnnounceRepeatedTime)
    }
    fun getGetSpamTone(): Int{
        return appRepository.getGetSpamTone()
    }

    fun getGetDontThresh(): Float{
        return appRepository.getGetDontThresh()
    }
    fun setDontThresh(batteryAnnounceRepeatedTime: Float){
        return appRepository.setDontThresh(batteryAnnounceRepeatedTime)
    }

}
