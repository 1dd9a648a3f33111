/*
 * Holds a layout resource id, which lint checks through @LayoutRes.
 */
package com.zendavia.jedy_core_sdk.providers.ads.requests

import androidx.annotation.LayoutRes

class JedyNative(@LayoutRes val layout: Int)
