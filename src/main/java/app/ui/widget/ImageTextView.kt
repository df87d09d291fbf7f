/*
 * Composite view that inflates R.layout.md4 into itself and shows an image with text. The setters
 * only store values in fields. onAttachedToWindow applies them to the bound views, so values set
 * after attaching show only after the next attach. Detaching unbinds the data binding.
 */
package app.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.binding.layout4.ImageTextBinding
import com.xxz.mfztfd.R

class ImageTextView
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    // 属性
    private var image: Drawable? = null
    private var text: CharSequence = ""
    // 0 means unset: only values above zero are applied, so the layout's own text size is kept
    // otherwise.
    private var textSize: Float = 0f
    // Resolved on every attach, so setTextColors must have given a valid color resource before the
    // view attaches.
    @ColorRes private var textColorRes: Int = 0
    
    // ViewBinding 实例
    private lateinit var binding: ImageTextBinding
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        
        // 初始化 ViewBinding
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.md4,
            this,
            true
        )
        
        // 设置文本颜色
        val textColorStateList = ContextCompat.getColorStateList(context, textColorRes)
        binding.textView.setTextColor(textColorStateList)
        
        // 设置文本大小
        if (textSize > 0) {
            // The textSize property calls setTextSize(float), which reads the value as sp; for
            // example, 14f gives 14sp.
            binding.textView.textSize = textSize
        }
        
        // 设置文本
        binding.textView.text = text
        
        // 设置图片
        binding.imageView.setImageDrawable(image)
        
        // 继承选中状态
        binding.root.isSelected = isSelected
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 清除绑定
        binding.unbind()
    }
    
    // Only stored; it reaches the image view at the next attach.
    fun setImageResource(drawable: Drawable) {
        image = drawable
    }
    
    fun setText(text: CharSequence) {
        this.text = text
    }
    
    fun setTextColors(@ColorRes colorResId: Int) {
        textColorRes = colorResId
    }
    
    fun setTextSize(size: Float) {
        textSize = size
    }
}
