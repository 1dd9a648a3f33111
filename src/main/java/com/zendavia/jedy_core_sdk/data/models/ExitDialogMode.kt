package com.zendavia.jedy_core_sdk.data.models

// key: the value of PropertyKey.EXIT_DIALOG_MODE
enum class ExitDialogMode(val key: Int) {
    /**
     * Key 0 selects DISABLED. Renumbering changes what configured values select.
     */
    DISABLED(0),
    BANNER(1),
    RATE_US(2)
}
