/*
 * Builds a card-style button from XML attributes. The constructor reads the CustomButtonLayout
 * styled attributes once and applies colours, text, text size and optional left and right icons to
 * the bound views. It then recycles the attribute array. The card's own background is cleared so
 * that the root layout's colour is what shows.
 */
package com.example.myapplicationnative

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View

import androidx.cardview.widget.CardView

import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.databinding.SmallButtonBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView

class SmallButtonLayout(context: Context, attrs: AttributeSet) : CardView(context, attrs) {

    private val binding :SmallButtonBinding by ViewBindingDelegateForCustomView(SmallButtonBinding::class.java, getContext(), this)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomButtonLayout, 0, 0)
        // A missing backgroundMain attribute falls back to 0, which is a fully transparent colour.
        binding.rootLayout.setBackgroundColor(typedArray.getColor(R.styleable.CustomButtonLayout_backgroundMain,0))
        background = ColorDrawable(Color.TRANSPARENT)

        try {
            binding.button.letterSpacing = .1f
            binding.button.text = typedArray.getString(R.styleable.CustomButtonLayout_buttonText)
            binding.button.setBackgroundColor(typedArray.getColor(R.styleable.CustomButtonLayout_backgroundColor,0))
            binding.button.setTextColor(typedArray.getColor(R.styleable.CustomButtonLayout_textColor,0))
            // The default of 16f is used when the attribute is absent; the textSize setter reads
            // the value as scaled pixels.
            binding.button.textSize = typedArray.getFloat(R.styleable.CustomButtonLayout_buttonTextSize,16f)
            // A null drawable means the attribute was not set, so the icon is set to GONE and
            // takes no space in the layout.
            if (typedArray.getDrawable(R.styleable.CustomButtonLayout_leftDrawable) != null) {
                binding.imageLeft.visibility = View.VISIBLE
                binding.imageLeft.setImageDrawable(typedArray.getDrawable(R.styleable.CustomButtonLayout_leftDrawable))
            } else {
                binding.imageLeft.visibility = View.GONE
            }

            if (typedArray.getDrawable(R.styleable.CustomButtonLayout_rightDrawable) != null) {
                binding.imageRight.visibility = View.VISIBLE
                binding.imageRight.setImageDrawable(typedArray.getDrawable(R.styleable.CustomButtonLayout_rightDrawable))
            } else {
                binding.imageRight.visibility = View.GONE
            }
            // Disabling changes only the look: the root colour is replaced and the alpha drops to
            // 0.4 (40% opacity). The button still gets its click listener below.
            val isEnabled = typedArray.getBoolean(R.styleable.CustomButtonLayout_isEnabled,true)
            if (!isEnabled){
                binding.rootLayout.setBackgroundColor(context.getColor(R.color.brand_primary))
                binding.rootLayout.alpha= 0.4f
            }

        } finally {
            // Recycling in finally returns the TypedArray even if a getter throws, so every
            // attribute read must come before this line.
            typedArray.recycle()
        }

        binding.button.setOnClickListener {
            // Clicks are consumed without further action.
        }
    }
}
