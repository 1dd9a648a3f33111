/*
 * Tests PreferencesViewModel over AppRepository and TinyDB stored in the Robolectric application.
 * Values written through one view model must be read back by a separate repository.
 * setDefaultPreferenceSetting must write defaults without overwriting a value already set.
 * isAnyFeatureOn must react to six switches but not to the battery-low switch.
 */
package nornevia.messaggeannouncer._views._viewmodels

import nornevia.messaggeannouncer._prefrences.TinyDB
import nornevia.messaggeannouncer._repo.AppRepository
import nornevia.messaggeannouncer._utils.isAnyFeatureOn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreferencesViewModelTest {

    /**
     * Each call builds its own TinyDB and repository, so two instances see each other's values
     * only through storage.
     */
    private fun newViewModel() = PreferencesViewModel(AppRepository(TinyDB(RuntimeEnvironment.getApplication())))

    @Test
    fun settingsWrittenThroughTheViewModelAreReadBackByANewRepository() {
        newViewModel().apply {
            setSwitchCallState(true)
            setSwitchUnknownNumberState(true)
            setCallInitialDelay(3000L)
            setCallDelayBWAnnounce(4000L)
            setCallAnnounceRepeatedTime(3)
            setSwitchMessageContentState(true)
            setWhatsappDelayBWAnnounce(6000L)
            setBatteryAnnounceRepeatedTime(2)
            setVoicePos(2)
            setBATTERYVoicePos(3)
            setVoiceText("Boss is calling")
            setShakeThreshold(2.5f)
            setDontTouchThreshold(12f)
        }

        // Reading through a fresh AppRepository and TinyDB shows the values reached storage and
        // were not only held by the view model.
        val repo = AppRepository(TinyDB(RuntimeEnvironment.getApplication()))
        assertTrue(repo.getSwitchCallState)
        // The save-contact switch is never set here, so it is expected to read false.
        assertFalse(repo.getSwitchSaveContactState)
        assertTrue(repo.getSwitchUnknownNumberState)
        assertEquals(3000L, repo.callInitialDelay)
        assertEquals(4000L, repo.callDelayBWAnnounce)
        assertEquals(3, repo.callAnnounceRepeatedTime)
        assertTrue(repo.getSwitchMessageContentState)
        assertEquals(6000L, repo.whatsappDelayBWAnnounce)
        assertEquals(2, repo.batteryAnnounceRepeatedTime)
        assertEquals(2, repo.getVoicePos)
        assertEquals(3, repo.getBATTERYVoicePos)
        assertEquals("Boss is calling", repo.getVoiceText)
        assertEquals(2.5f, repo.getShakeThreshold)
        assertEquals(12f, repo.getDontTouchThreshold)
    }

    @Test
    fun defaultsAreWrittenOnlyOnce() {
        val vm = newViewModel()
        vm.setDefaultPreferenceSetting()
        assertEquals(2000L, vm.getCallInitialDelay())
        // After the first call the defaults are expected to be 2000 ms initial delay and 5000 ms
        // battery delay.
        assertEquals(5000L, vm.batteryDelayBWAnnounce)
        vm.setCallInitialDelay(7000L)
        vm.setDefaultPreferenceSetting()
        // 7000 survives the second call, so defaults do not overwrite a value the user already
        // set.
        assertEquals(7000L, vm.getCallInitialDelay())
    }

    @Test
    fun anyAnnouncerOrSensorSwitchCountsAsAFeatureOn() {
        // Extension lambdas let one loop call each setter on vm through vm.set(...).
        val setters = listOf<PreferencesViewModel.(Boolean) -> Unit>(
            { setSwitchCallState(it) }, { setSwitchMessageState(it) }, { setSwitchWhatsappState(it) },
            { setSwitchBatteryState(it) }, { setSwitchShakeState(it) }, { setSwitchSpamState(it) }
        )
        val vm = newViewModel()
        assertFalse(isAnyFeatureOn(vm))
        for (set in setters) {
            vm.set(true)
            assertTrue(isAnyFeatureOn(vm))
            // Switching back off before the next setter means each switch alone must make
            // isAnyFeatureOn true.
            vm.set(false)
        }
        vm.setSwitchBatteryLowState(true)
        // The battery-low switch on its own is expected not to count as a feature on.
        assertFalse(isAnyFeatureOn(vm))
    }
}
