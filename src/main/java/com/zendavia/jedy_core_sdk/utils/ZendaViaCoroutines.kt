/*
 * Gives shared access to the standard coroutine dispatchers through getters over Dispatchers, plus
 * one process-wide scope.
 */
package com.zendavia.jedy_core_sdk.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob

object ZendaViaCoroutines {

    val ioDispatcher: CoroutineDispatcher get() = Dispatchers.IO

    val mainDispatcher: MainCoroutineDispatcher get() = Dispatchers.Main

    val defaultDispatcher: CoroutineDispatcher get() = Dispatchers.Default

    val mainImmediateDispatcher: MainCoroutineDispatcher get() = Dispatchers.Main.immediate

    /**
     * Runs on Main.immediate, and its SupervisorJob keeps one failing child from cancelling its
     * siblings or the scope.
     */
    val applicationScope = CoroutineScope(mainImmediateDispatcher + SupervisorJob())
}
