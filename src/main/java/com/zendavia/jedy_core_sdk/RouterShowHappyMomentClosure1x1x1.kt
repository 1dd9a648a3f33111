/*
 * Wraps a plain callback as a suspending no-argument function and calls it directly.
 */
package com.zendavia.jedy_core_sdk

internal class RouterShowHappyMomentClosure1x1x1(
    private val callback: () -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        callback()
    }
}
