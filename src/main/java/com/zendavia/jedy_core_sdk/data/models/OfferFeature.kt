/*
 * Value holder: a drawable resource id for an icon, a title and a premium flag.
 */
package com.zendavia.jedy_core_sdk.data.models

import androidx.annotation.DrawableRes

data class OfferFeature(
    @DrawableRes val featureIcon: Int,
    val featureTitle: String,
    val isPremium: Boolean
)
