/*
 * Wraps a callback as a function object; invoking it calls the callback once.
 */
package com.zendavia.jedy_core_sdk

class RouterShowHappyMomentClosure1x3(private val callback: () -> Unit): () -> Unit {
    override fun invoke() {
        callback()
    }
}
