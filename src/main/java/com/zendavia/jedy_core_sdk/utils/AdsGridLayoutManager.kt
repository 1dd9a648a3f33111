/*
 * Lays out a grid in which each position the ad adapter reports as an ad fills a whole row.
 */
package com.zendavia.jedy_core_sdk.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

internal class AdsGridLayoutManager<T>(
    context: Context,
    private val spanCount: Int,
    private val adapter: ZendaViaAdAdapter<T>
) : GridLayoutManager(context, spanCount) {

    init {
        setSpanSizeLookup(object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Ad rows take all spanCount columns and other items take one.
                return if (adapter.isAdPosition(position)) spanCount else 1
            }
        })
    }
    
}
