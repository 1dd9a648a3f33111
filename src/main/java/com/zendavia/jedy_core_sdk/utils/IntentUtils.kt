/*
 * Helpers that start activities from a Context and catch ActivityNotFoundException. They add no
 * new-task flag, so callers should pass an Activity context.
 */
package com.zendavia.jedy_core_sdk.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object IntentUtils {

    // false when no e-mail app can take it
    fun sendEmail(context: Context, address: String, topic: String, text: String): Boolean {
        // SENDTO with a mailto: URI limits handlers to e-mail apps; the recipient goes into
        // EXTRA_EMAIL as a one-element array.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            putExtra(Intent.EXTRA_SUBJECT, topic)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    fun openAppInGooglePlay(context: Context, packageName: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}
