/*
 * A toolbar view that inflates its layout into itself and offers chainable setters for the title
 * text, colour and size, plus the back action. The back image's click listener is set once at
 * construction and calls whichever lambda is stored at click time, so a listener set later still
 * takes effect.
 */
package com.zenrevo.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import app.ui.binding.layout2.ProfileItemBinding
import com.xxz.mfztfd.R

class ComponentToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = DataBindingUtil.inflate<ProfileItemBinding>(
        LayoutInflater.from(context), R.layout.qcl, this, true
    )

    /**
     * Defaults to a no-op, so clicks before setOnBackClickListener do nothing.
     */
    private var onBackClick: () -> Unit = {}

    init {
        binding.run {
            image.setOnClickListener { onBackClick() }
        }
    }

    /**
     * 设置返回按钮点击事件
     */
    fun setOnBackClickListener(listener: () -> Unit): ComponentToolbar = apply {
        onBackClick = listener
    }

    /**
     * 设置标题颜色
     */
    fun setTitleColor(@ColorInt color: Int): ComponentToolbar = apply {
        binding.title.setTextColor(color)
    }

    /**
     * 设置标题字体大小
     */
    fun setTitleSize(size: Float): ComponentToolbar = apply {
        binding.title.textSize = size
    }

    /**
     * 设置标题文本
     */
    fun setTitle(title: String): ComponentToolbar = apply {
        binding.title.text = title
    }

    /**
     * 设置返回图标
     */
    fun setBackIcon(@DrawableRes resId: Int) {
        // Unlike the title setters, this and setBackIconColor return Unit, so they end a chain.
        binding.image.setImageResource(resId)
    }

    /**
     * 设置返回图标颜色
     */
    fun setBackIconColor(@ColorInt color: Int) {
        binding.image.setColorFilter(color)
    }
}
