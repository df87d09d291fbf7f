package app.ui.binding2

import com.bumptech.glide.RequestBuilder

/** The image adapters' default crop: no transformation of its own, Glide follows the ImageView's scale type. */
fun <T> RequestBuilder<T>.defaultCrop(): RequestBuilder<T> = this
