/*
 * Adapts a plain callback into a suspend no-argument function that simply calls it.
 */
package com.zendavia.jedy_core_sdk

class RouterShowHappyMomentClosure1x2(private val callback: () -> Unit): suspend () -> Unit {
    override suspend fun invoke() {
        callback()
    }
}
