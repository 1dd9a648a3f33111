/*
 * Pairs the FrameLayout that receives the banner with its AdConfig.
 */
package com.zendavia.jedy_core_sdk.providers.ads.requests

import android.widget.FrameLayout

class BannerRequest(val adContainer: FrameLayout, val config: AdConfig)
