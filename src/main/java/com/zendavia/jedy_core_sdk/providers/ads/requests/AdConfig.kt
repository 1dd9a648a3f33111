/*
 * Wraps the JedyNative settings that travel inside a BannerRequest.
 */
package com.zendavia.jedy_core_sdk.providers.ads.requests

class AdConfig(val jedyNative: JedyNative)
