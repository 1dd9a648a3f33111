/*
 * Small internal extension helpers for coroutine jobs, contexts, bundles, views, density
 * conversion and night-mode lookup.
 */
package com.zendavia.jedy_core_sdk.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlin.math.roundToInt

/**
 * A null job counts as not active.
 */
internal fun Job?.isActive() = this?.isActive == true

internal fun Context.getLifecycleOwner(): LifecycleOwner =
    try {
        // If the context is not a LifecycleOwner itself, its base context is tried, and a failed
        // cast there is thrown to the caller.
        this as LifecycleOwner
    } catch (e: ClassCastException) {
        (this as ContextWrapper).baseContext as LifecycleOwner
    }

internal fun Bundle.toMap() =
    hashMapOf<String,String>().apply {
        for (key in keySet()) {
            // Each value becomes text through a string template, so a null value is stored as the
            // text null.
            put(key, "${get(key)}")
        }
    }

internal fun ViewGroup.clearAndAddView(view: View) {
    removeAllViews()
    addView(view)
}

internal fun View.showView() {
    visibility = View.VISIBLE
}

internal fun View.hideView() {
    visibility = View.GONE
}

// Convert Dp to Pixel
internal fun Context.dpToPx(dp: Int): Int {
    val density: Float = resources.displayMetrics.density
    // For example, 16 dp at density 2.75 gives 44.0, which rounds to 44 px.
    return (dp.toFloat() * density).roundToInt()
}

/**
 * Only the night-mode bits of uiMode are kept.
 */
internal fun Context.getUIMode(): Int = resources.configuration.uiMode
    .and(Configuration.UI_MODE_NIGHT_MASK)
