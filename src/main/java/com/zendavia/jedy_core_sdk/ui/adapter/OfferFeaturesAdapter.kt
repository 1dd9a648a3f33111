/*
 * Shows OfferFeature rows in a RecyclerView. A new list handed to submitList is diffed against the
 * old one through DIFF_CALLBACK on a background thread, and only the changed rows are rebound.
 * Each holder looks up its three views once, and bind fills them from one feature.
 */
package com.zendavia.jedy_core_sdk.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.data.models.OfferFeature

/**
 * The feature list of the offer pages; each item is inflated from [itemLayoutId] (zendavia_item_offer_feature or
 * zendavia_item_one_time_feature, or a custom variant with the same view ids).
 */
internal class OfferFeaturesAdapter(@LayoutRes private val itemLayoutId: Int) :
    ListAdapter<OfferFeature, OfferFeaturesAdapter.FeatureViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        // Inflating against parent gives the item its layout params; attachToRoot is false because
        // RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false)
        return FeatureViewHolder(view)
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class FeatureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Any layout passed as itemLayoutId must contain these three ids. A missing id makes
         * holder creation fail, because findViewById returns null into a non-null field.
         */
        private val icon: ImageView = view.findViewById(R.id.zendavia_offer_feature_icon)
        private val title: TextView = view.findViewById(R.id.zendavia_offer_feature_title)
        private val premium: View = view.findViewById(R.id.zendavia_offer_feature_premium)

        fun bind(feature: OfferFeature) {
            // A non-positive icon clears the image, so a recycled holder never keeps the previous
            // row's icon.
            if (feature.featureIcon > 0) icon.setImageResource(feature.featureIcon) else icon.setImageDrawable(null)
            title.text = feature.featureTitle
            // INVISIBLE keeps the badge's space, so titles line up whether or not a row is
            // premium.
            premium.visibility = if (feature.isPremium) View.VISIBLE else View.INVISIBLE
        }
    }

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OfferFeature>() {
            // Rows are matched by title, so two features with the same title count as one item.
            override fun areItemsTheSame(oldItem: OfferFeature, newItem: OfferFeature): Boolean =
                oldItem.featureTitle == newItem.featureTitle

            override fun areContentsTheSame(oldItem: OfferFeature, newItem: OfferFeature): Boolean =
                oldItem == newItem
        }
    }
}
