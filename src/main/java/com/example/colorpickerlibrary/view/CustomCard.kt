/*
 * A CardView with 100-pixel corner radius, a transparent card color and no elevation, showing an
 * inflated layout with one ImageView over a thumb-shaped background drawable. Its image setter
 * puts a fixed mipmap icon into that ImageView.
 */
package com.example.colorpickerlibrary.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import colorpicker.R

/**
 * 自定义CardView
 */
class CustomCard(context: Context) : CardView(context) {
    private val imageView: ImageView

    init {
        inflate(context, R.layout.layout_card_image, this)
        // The lookup happens after inflating into this card, so the layout must contain a view
        // with id iv.
        imageView = findViewById<ImageView>(R.id.iv)
        radius = 100f
        setCardBackgroundColor(Color.TRANSPARENT)
        cardElevation = 0f
        // Assigned last, after the transparent card color, so this drawable is what the card
        // finally shows behind the image.
        background = ContextCompat.getDrawable(context, R.drawable.shape_thumb)
    }

    fun setImageDrawable(drawable: Drawable) {
        imageView.setImageResource(R.mipmap.icon_color_picker_thumb)
    }

    fun setImageBackgroundColor(@ColorInt color: Int) {
    }
}
