/*
 * Sends each analytics call to every configured provider on a background coroutine scope, so
 * callers are not blocked. The companion object holds the single instance and implements the same
 * interface as a facade. init builds the instance from the agents that DataSourceManager returns.
 * Until init succeeds, calls are dropped and only an error is logged.
 */
package com.zendavia.jedy_core_sdk.providers.analytics

import android.app.Application
import android.os.Bundle
import android.util.Log

import com.zendavia.jedy_core_sdk.data.DataSourceManager
import com.zendavia.jedy_core_sdk.providers.analytics.google.GoogleAnalyticsProvider
import com.zendavia.jedy_core_sdk.providers.analytics.singular.SingularAnalyticsProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class AnalyticsManager (
    application: Application,
    agents: List<AnalyticsAgent>,
) : IAnalyticsManager {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later events still go
     * out.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * toSet removes duplicate agents first, so GOOGLE, GOOGLE, SINGULAR yields two providers, not
     * three.
     */
    private val analyticsProviders: List<BaseAnalyticsProvider> = agents.toSet()
        .map {
            when(it) {
                AnalyticsAgent.GOOGLE -> {
                    GoogleAnalyticsProvider()
                }
                AnalyticsAgent.SINGULAR -> {
                    SingularAnalyticsProvider(application)
                }
            }
        }

    override fun event(eventName: String, paramName: String, paramValue: String) {
        // Each provider runs in its own async child and awaitAll waits for them, but the caller
        // returns as soon as launch is queued.
        scope.launch {
            analyticsProviders.map {
                async { it.event(eventName, paramName, paramValue) }
            }.awaitAll()
        }
    }

    override fun event(eventName: String, params: Bundle) {
        scope.launch {
            analyticsProviders.map {
                async { it.event(eventName, params) }
            }.awaitAll()
        }
    }

    override fun screenName(name: String, className: String) {
        scope.launch {
            analyticsProviders.map {
                async { it.screenName(name, className) }
            }.awaitAll()
        }
    }


    companion object: IAnalyticsManager {

        private const val TAG = "AnalyticsManager"

        /**
         * Volatile lets the forwarding methods read the instance set inside init without taking
         * the lock.
         */
        @Volatile
        private var INSTANCE: AnalyticsManager? = null

        internal fun init(application: Application) {
            // The lock makes concurrent init calls build at most one instance.
            synchronized(this) {
                if (INSTANCE != null) return

                val agents = DataSourceManager.INSTANCE.getAnalyticsAgents()
                // With no agents the instance stays null, so a later init call can try again.
                if (agents.isEmpty()) {
                    Log.e(TAG, "Manager was not initialized - agents were not specified")
                    return
                }
                INSTANCE = AnalyticsManager(application, agents)
            }
        }

        override fun event(eventName: String, paramName: String, paramValue: String) {
            // The elvis branch runs only when INSTANCE is null, since event returns Unit.
            INSTANCE?.event(eventName, paramName, paramValue) ?: managerWasNotInitialized()
        }

        override fun event(eventName: String, params: Bundle) {
            INSTANCE?.event(eventName, params) ?: managerWasNotInitialized()
        }

        override fun screenName(name: String, className: String) {
            INSTANCE?.screenName(name, className) ?: managerWasNotInitialized()
        }

        private fun managerWasNotInitialized() {
            Log.e(TAG, "Manager was not initialized. Please call AnalyticsManager.init() method in your Application class")
        }
    }
}
