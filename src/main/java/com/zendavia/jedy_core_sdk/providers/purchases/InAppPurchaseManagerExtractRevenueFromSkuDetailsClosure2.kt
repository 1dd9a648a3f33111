package com.zendavia.jedy_core_sdk.providers.purchases

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.CoroutineScope

/**
 * Extracts the revenue amount and currency of a purchase from its SKU details.
 * Falls back to 0.0 USD when no details can be found or an error occurs.
 */
internal class InAppPurchaseManagerExtractRevenueFromSkuDetailsClosure2(
    private val purchase: Purchase,
    private val inAppPurchaseManager: InAppPurchaseManager
) : suspend (CoroutineScope) -> InAppPurchaseManager.PurchaseDetails {

    override suspend fun invoke(scope: CoroutineScope): InAppPurchaseManager.PurchaseDetails {
        return try {
            // A purchase with no SKUs returns 0.0 USD at once, without querying or caching.
            val productId = purchase.skus.firstOrNull() ?: return InAppPurchaseManager.PurchaseDetails(0.0, "USD")

            // Try to get SKU details from the map or query them
            val skuDetails = inAppPurchaseManager.skuDetailsMap[productId] ?: run {
                // Query SKU details if not in cache
                val client = inAppPurchaseManager.billingClient

                // Query subscription and in-app types in turn until details are found
                var details: SkuDetails? = null

                // SUBS is queried first, and INAPP only when SUBS yields no details.
                for (type in listOf(BillingClient.SkuType.SUBS, BillingClient.SkuType.INAPP)) {
                    val params = SkuDetailsParams.newBuilder()
                        .setSkusList(purchase.skus)
                        .setType(type)
                        .build()

                    // This suspends until billing answers. The query covers every SKU of the
                    // purchase, but only the first returned entry is used.
                    val result = client.querySkuDetails(params)
                    details = result.skuDetailsList?.firstOrNull()

                    if (details != null) {
                        break
                    }
                }

                // Found details are cached under the first SKU so later calls skip the query. If
                // neither type finds any, nothing is cached and 0.0 USD is returned.
                details?.also { inAppPurchaseManager.skuDetailsMap[productId] = it } ?: return InAppPurchaseManager.PurchaseDetails(0.0, "USD")
            }

            // Get the revenue (filtered for trials)
            val revenue = inAppPurchaseManager.getRevenueIfPurchaseIsntTrial(skuDetails)

            InAppPurchaseManager.PurchaseDetails(revenue, skuDetails.priceCurrencyCode)
        } catch (e: Exception) {
            // Any exception, including one from the query, is logged by message only and turns
            // into 0.0 USD.
            Log.e("PurchaseRevenue", "Error extracting revenue from SKU details: ${e.message}")
            InAppPurchaseManager.PurchaseDetails(0.0, "USD")
        }
    }
}
