package com.zendavia.jedy_core_sdk.providers.purchases

/**
 * Returns a non-null SKU as a CharSequence; a null SKU throws NullPointerException.
 */
internal object InAppPurchaseManagerOnPurchasesUpdatedSkusClosure1x1x2 : (String?) -> CharSequence {
    override fun invoke(sku: String?): CharSequence = sku!!
}
