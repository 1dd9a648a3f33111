/*
 * Wraps a list of items in a RecyclerView adapter that places a banner ad row after every interval
 * items. adsPositions holds the adapter positions of the ad rows, and it drives the view type, the
 * item count, the grid span lookup and the mapping back to item indexes. It is rebuilt whenever
 * the adapter reports a change, an insert or a removal. Subclasses supply the item view holders
 * and the ad config, and they receive positions already mapped to item indexes.
 */
package com.zendavia.jedy_core_sdk.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import com.zendavia.jedy_core_sdk.ZendaViaSDK
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.providers.ads.requests.AdConfig
import com.zendavia.jedy_core_sdk.providers.ads.requests.BannerRequest
import kotlinx.coroutines.launch

internal abstract class ZendaViaAdAdapter<T>(
    private val lifecycleOwner: LifecycleOwner,
    private val items: List<T>,
    private val interval: Int,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val GENERIC_ENTRY_VIEW_TYPE = 1
    }

    /**
     * No view type from getOuterItemViewType may equal this value, or that item would be built as
     * an ad row.
     */
    open val adViewType: Int = 24081991
    private val adsPositions = ArrayList<Int>()

    /**
     * Positions are recomputed from items.size, so the list must already hold its new contents
     * when a notify call arrives.
     */
    private val listChangesObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()

            updateAdPositions()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            // Taken before recomputing, so the old last ad row can be compared with the new item
            // count.
            val previousAdsPositions = adsPositions.toList()
            updateAdPositions()
            /**
             * Handle cases when the only ad is removed from the list of ads, because in this case
             * position itemCount + 1 is still considered as ad position, as a result we have an
             * empty space in the recyclerView
             */
            previousAdsPositions.lastOrNull()?.let { lastAdPosition ->
                if (lastAdPosition > getItemCount()) {
                    notifyItemRemoved(lastAdPosition.dec())
                }
            }
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)

            updateAdPositions()
        }
    }

    init {
        // Until this coroutine runs, adsPositions is empty and only items are shown; it then
        // computes the ad rows, registers the observer and refreshes each ad row.
        lifecycleOwner.lifecycleScope.launch {
            updateAdPositions()
            registerAdapterDataObserver(listChangesObserver)
            adsPositions.forEach {
                notifyItemChanged(it)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (adsPositions.contains(position)) {
            adViewType
        } else {
            // A non-ad position is mapped to its item index before the subclass picks a view type.
            getOuterItemViewType(getAdjustedPosition(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == adViewType) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_jedysdk_ad, parent, false)
            AdsViewHolder(itemView)
        } else {
            onCreateOuterViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ad holders bind themselves, and every other holder gets the item index rather than the
        // adapter position.
        when (holder) {
            is ZendaViaAdAdapter<*>.AdsViewHolder -> holder.bind()
            else -> onBindOuterViewHolder(holder, getAdjustedPosition(position))
        }
    }

    override fun getItemCount(): Int {
        // Each ad row adds one row, so 10 items with interval 3 give 13 rows.
        return items.size + adsPositions.size
    }

    fun isAdPosition(position: Int): Boolean {
        return adsPositions.contains(position)
    }

    inner class AdsViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind() {
            // Each bind requests a banner into the row's ad_container, using the subclass's config
            // and the adapter's lifecycle owner.
            ZendaViaSDK.createAndShowBanner(
                lifecycleOwner,
                BannerRequest(view.findViewById<FrameLayout>(R.id.ad_container), getAdConfig())
            )
        }
    }

    abstract fun onCreateOuterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    abstract fun onBindOuterViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    abstract fun getAdConfig(): AdConfig

    open fun getOuterItemViewType(position: Int): Int = GENERIC_ENTRY_VIEW_TYPE

    private fun calculateAdPositions(originalListSize: Int, interval: Int): List<Int> {
        val adsPositions = mutableListOf<Int>()

        // Ad i sits after i*interval items and i-1 earlier ads, so 10 items with interval 3 put
        // ads at 3, 7 and 11, with item 9 at 12.
        for (i in 1 until (originalListSize / interval + 1)) {
            val adPosition = i * interval + (i - 1)  // Adjust the position based on the number of ads inserted
            adsPositions.add(adPosition)
        }

        return adsPositions
    }

    private fun updateAdPositions() {
        adsPositions.clear()
        adsPositions.addAll(calculateAdPositions(items.size, interval))
    }

    protected fun getAdjustedPosition(position: Int): Int {
        // Each block of interval+1 rows holds one ad, so the division counts the ads before this
        // row; with interval 3, position 5 maps to item 4 and position 12 to item 9.
        val itemsBeforeItem = position / (interval + 1)
        return position - itemsBeforeItem
    }
}
