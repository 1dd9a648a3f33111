/*
 * Groups stateless helpers for reading the running app task, detecting a first install, opening
 * the store page or a Custom Tab, styling text spans and building a feature list. The text helpers
 * build a SpannableString, then either assign it to a TextView with link handling or return it to
 * the caller. The feature list is assembled from three parallel resource arrays that are read by
 * the same index.
 */
package com.zendavia.jedy_core_sdk.utils

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.browser.customtabs.CustomTabsIntent
import com.zendavia.jedy_core_sdk.R
import com.zendavia.jedy_core_sdk.data.models.ClickableLink
import com.zendavia.jedy_core_sdk.data.models.OfferFeature

internal object GeneralUtil {

    fun getCurrentActivityClassName(context: Context): String? {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the first app task is read, and with no tasks or no top activity the result is
        // null.
        val task = activityManager.appTasks.firstOrNull()
        val componentName = task?.taskInfo?.topActivity

        if (componentName != null) return componentName.className
        return null
    }

    fun isFirstInstall(context: Context): Boolean {
        try {
            val firstInstallTime = context.packageManager
                .getPackageInfo(context.packageName, 0).firstInstallTime
            val lastUpdateTime = context.packageManager
                .getPackageInfo(context.packageName, 0).lastUpdateTime
            // Equal install and update times mean the package has not been updated since it was
            // installed.
            return firstInstallTime == lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // If the package lookup fails, the install is treated as a first install.
        return true
    }

    fun openAppInGooglePlay(context: Context): Boolean =
        try {
            // The market scheme needs a store app to handle it; with none, startActivity throws
            // and false is returned.
            val uri = Uri.parse("market://details?id=" + context.packageName)
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }


    fun setLinkInTheText(
        textView: TextView,
        text: String,
        vararg clickableTexts: ClickableLink
    ) {
        val spannableString = SpannableString(text)
        for (link in clickableTexts) {
            val colorSpan = ForegroundColorSpan(textView.currentTextColor)
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(tv: View) {
                    openLink(tv.context, link.url)
                }
            }
            val clickableText = link.clickableText
            // Only the first occurrence of each clickable text gets spans, and texts not found in
            // the string are skipped.
            val startIndex = text.indexOf(clickableText)
            if (startIndex != -1) {
                val endIndex = startIndex + clickableText.length
                spannableString.setSpan(
                    clickableSpan,
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spannableString.setSpan(
                    colorSpan,
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
        textView.text = spannableString
        // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent highlight
        // hides the pressed-link colour.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    fun boldTextPart(mainTextPart: String, boldTextPart: String): CharSequence {
        val text = SpannableString(mainTextPart)
        // The last occurrence is styled, so for main text a b a with part a, only the final a
        // turns bold and black.
        val startIndex = mainTextPart.lastIndexOf(boldTextPart)
        val endIndex = startIndex + boldTextPart.length
        text.setSpan(
            ForegroundColorSpan(Color.BLACK),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return text
    }

    fun openLink(context: Context, url: String) {
        val tabIntent = CustomTabsIntent.Builder().build()
        tabIntent.launchUrl(context, Uri.parse(url))
    }

    fun getFeatureList(context: Context): List<OfferFeature> {

        val resources = context.resources
        val icons = resources.obtainTypedArray(R.array.jedy_apps_sdk_feature_icons)
        // Entries that are not resource references give -1.
        val featureIcons = (0 until icons.length()).map { icons.getResourceId(it, -1) }
        // The typed array is recycled as soon as the ids are copied out.
        icons.recycle()
        val premiumFlags =
            resources.getIntArray(R.array.jedy_apps_sdk_feature_premium_only)
        val featureTitles =
            resources.getStringArray(R.array.jedy_apps_sdk_feature_titles)

        // The shortest array sets the length, so 5 icons, 4 flags and 6 titles give 4 features.
        val size =
            minOf(premiumFlags.size, featureIcons.size, featureTitles.size)

        // Only a premium flag of exactly 1 marks a feature as premium.
        return (0 until size).map { index ->
            OfferFeature(
                featureIcon = featureIcons[index],
                featureTitle = featureTitles[index],
                isPremium = premiumFlags[index] == 1
            )
        }
    }

    @LayoutRes
    fun getLayoutIdByName(context: Context, name: String): Int {
        // getIdentifier returns 0 when the app package has no layout with this name.
        return context.resources.getIdentifier(name, "layout", context.packageName)
    }

    //Converts an amount in micros to currency
    fun Long.convertMicrosToCurrency() = toDouble().div(1000000)

}
