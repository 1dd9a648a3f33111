/*
 * Data-binding adapters that let layout XML set a view's visibility, an image resource, an image
 * tint and a strikethrough flag.
 */
package com.zendavia.jedy_core_sdk.utils

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter

object BindingAdapters {
    @BindingAdapter("visible")
    @JvmStatic
    fun visible(view: View, visible: Boolean?) {
        // Null counts as false, and false uses GONE, so the view also gives up its layout space.
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }


    @BindingAdapter("src")
    @JvmStatic
    fun imageViewSetImageResource(imageView: ImageView, imageRes: Int?) {
        // Null or 0 leaves the current image in place rather than clearing it.
        if (imageRes != null && imageRes != 0) imageView.setImageResource(imageRes)
    }

    @BindingAdapter("app:tint")
    @JvmStatic
    fun setImageTint(imageView: ImageView, color: Int) {
        imageView.setColorFilter(color)
    }

    @BindingAdapter("strike")
    @JvmStatic
    fun setStrike(view: TextView, enabled: Boolean) {
        // Only the strikethrough bit is set or cleared, and the other paint flags are kept.
        view.paintFlags =
            if (enabled)
                view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            else
                view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}
