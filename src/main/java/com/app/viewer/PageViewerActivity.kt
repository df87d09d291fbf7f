/*
 * Shows one full-screen ad page per key in this activity and reports the outcome to the caller
 * that started it. startActivity stores the caller's callback in a static map under the page key
 * and puts PageArgs in the intent. initFromBundle reads the arguments back, and loadPage takes the
 * callback out of the map before asking AdManager to load into the container. Ad events go to the
 * callback as they arrive, while failed or closed events are saved and delivered from onDestroy.
 * onDestroy also reports a failure when nothing was saved.
 */
package com.app.viewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.ViewModelProvider
import app.crypto.text.codec.strings.StringCipher
import app.ads.loader.AdManager
import app.overlay.base.Tagged
import app.cache.pages.AdEventType
import app.cache.pages.PageRequest
import app.ui.overlay.target.ViewGroupTarget
import app.logging.BlockLogger
import app.data.state.ResultCallback
import app.sdk.core.databinding.PageViewerNative
import app.base.ui.DefaultAppActivity
import app.ui.base2.BaseBindingActivity
import app.util3.SettingStore
import app.util3.FragmentConfig as WindowUtils
import com.app.main.R
import com.common.strings.StringDecoder
import kotlinx.android.parcel.Parcelize

class PageViewerActivity : BaseBindingActivity<PageViewerNative, DefaultAppActivity>() {
    companion object {
        val TAG: String = StringDecoder.decode(byteArrayOf(), 95)

        private val LOCAL_TAG: String = StringCipher.decryptString(byteArrayOf(), 224)

        // Callbacks waiting for the activity that was started for each page key
        private val pendingCallbacks = HashMap<String, ResultCallback<Tagged<PageRequest>>?>()
        fun startActivity(
                context: Context,
                args: PageArgs,
                callback: ResultCallback<Tagged<PageRequest>>?
        ) {
            // A key whose non-null callback is still waiting is refused: the new caller gets
            // FULL_FAILED at once and no activity starts. A null callback is stored too, but it
            // does not block a later start, and loadPage finishes the page when it finds it.
            if (pendingCallbacks[args.pageKey] != null) {
                callback?.accept(Tagged(
                        PageRequest(""), AdEventType.FULL_FAILED,
                        StringDecoder.decode(byteArrayOf(), 68)))
                return
            }
            val key = args.pageKey
            pendingCallbacks.put(key, callback)
            val i = Intent(context, PageViewerActivity::class.java)
            i.putExtra(StringDecoder.decode(byteArrayOf(), 81), args)
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context such as an application context.
            if (context !is Activity) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(i)
        }
    }

    /**
     * Set only in initFromBundle; it is null when the intent extra is missing or is not a
     * PageArgs.
     */
    private var pageArgs: PageArgs? = null
    /**
     * Becomes true after the first onResume, so later resumes can be told apart from the first
     * one.
     */
    private var resumedOnce = false
    /**
     * Holds the outcome for onDestroy; only failed or closed events are stored here.
     */
    private var result: Tagged<PageRequest>? = null
    /**
     * Taken from pendingCallbacks in loadPage and cleared in onDestroy, so onDestroy delivers a
     * final result to it at most once.
     */
    private var resultCallback: ResultCallback<Tagged<PageRequest>>? = null

    @Parcelize
    data class PageArgs(
            var pageKey: String,
            var showHeader: Boolean = true,
            var fullscreen: Boolean = false,
            var title: String? = null,
            var source: String? = null,
            var index: Int=0
    ) : Parcelable {
        // The Parcel code the parcelize plugin writes (not in this build)
        override fun describeContents(): Int = 0

        /**
         * The field order here must match the reads in createFromParcel; booleans are written as 1
         * or 0.
         */
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeString(pageKey); dest.writeInt(if (showHeader) 1 else 0); dest.writeInt(if (fullscreen) 1 else 0)
            dest.writeString(title); dest.writeString(source); dest.writeInt(index)
        }

        companion object CREATOR : Parcelable.Creator<PageArgs> {
            /**
             * A null pageKey in the parcel becomes an empty string, which loadPage then rejects as
             * invalid.
             */
            override fun createFromParcel(p: android.os.Parcel) = PageArgs(p.readString() ?: "", p.readInt() != 0,
                    p.readInt() != 0, p.readString(), p.readString(), p.readInt())

            override fun newArray(size: Int): Array<PageArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * Needs a non-empty key with a callback waiting in pendingCallbacks; otherwise it logs and
     * finishes without loading.
     */
    private fun loadPage() {
        val args = pageArgs
        if ((args == null) || args.pageKey.isEmpty()) {
            BlockLogger.log(SettingStore, StringDecoder.decode(byteArrayOf(), 101),
                    StringCipher.decryptString(byteArrayOf(), 219) + args
                    + StringDecoder.decode(byteArrayOf(), 145) + args?.pageKey
                    + StringDecoder.decode(byteArrayOf(), 193))
            finish()
            return
        }

        resultCallback = pendingCallbacks[args.pageKey]
        if (resultCallback == null) {
            BlockLogger.log(SettingStore, StringCipher.decryptString(byteArrayOf(), 57),
                    StringCipher.decryptString(byteArrayOf(), 62))
            finish()
            return
        }
        // Removing the entry frees the key for the next startActivity call, while the callback
        // lives on in resultCallback.
        pendingCallbacks.remove(args.pageKey)

        AdManager.getInstance().loadInterstitial(args.pageKey,
                ViewGroupTarget.of(binding.container),
                this,
                object : ResultCallback<PageRequest> {
                    override fun accept(request: PageRequest) {
                        // Sets up each request AdManager passes in: it always sets the renderer,
                        // and adds a header only when both title and source are non-empty.
                        request.source = FullNativeRender()
                        val title = args.title
                        val source = args.source
                        BlockLogger.log(SettingStore, StringDecoder.decode(byteArrayOf(), 64),
                                StringDecoder.decode(byteArrayOf(), 204) + title
                                + StringCipher.decryptString(byteArrayOf(), 225) + source)

                        if (title.isNullOrEmpty() || source.isNullOrEmpty()) return
                        request.addHeader(title, source)
                    }
                },
                object : ResultCallback<Tagged<PageRequest>>

                {
                    override fun accept(result: Tagged<PageRequest>) {
                        BlockLogger.log(SettingStore, StringCipher.decryptString(byteArrayOf(), 41),
                                StringDecoder.decode(byteArrayOf(), 177) + result)

                        // Events that arrive while the activity is finishing or destroyed are
                        // dropped, because onDestroy handles the final report.
                        if (isFinishing || isDestroyed) return

                        when (result.cell)
                        {
                            AdEventType.FULL_LOADED ->
                                {
                                    // A loaded ad hides the header and marks the page fullscreen.
                                    // This stops onResume from closing the page and changes the
                                    // message onDestroy uses.
                                    binding.header.visibility = View.GONE
                                    args.fullscreen = true
                                }
                            AdEventType.FULL_FAILED, AdEventType.FULL_CLOSED, AdEventType.FAILED, AdEventType.CLOSED ->
                                {
                                    // Terminal events are not forwarded here; they are saved, and
                                    // onDestroy delivers them after finish.
                                    this@PageViewerActivity.result = result
                                    finish()
                                    return
                                }
                            else -> {}
                        }

                        // FULL_LOADED and any other non-terminal event reach the caller at once,
                        // and the callback is kept for the final report.
                        resultCallback?.accept(result)
                    }
                })

    }

    override fun initData() {
        WindowUtils.setImmersiveMode(this.window)
        if (actionBar != null) actionBar!!.hide()
        if (supportActionBar != null) supportActionBar!!.hide()
        val args = pageArgs
        // index is used as an ARGB colour for the window background. 0 keeps the theme background,
        // while for example 0xFF000000.toInt() paints it opaque black.
        val index = args?.index ?: 0
        if (index != 0) {
            window?.setBackgroundDrawable(ColorDrawable(index))
        }
        if (args != null && !args.showHeader) {
            binding.header.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_page_viewer
    }

    /**
     * The callback is cleared before use, so a repeated call does nothing. After FULL_LOADED no
     * result is saved, so that caller later receives a FULL_FAILED built here, with the message
     * chosen by the fullscreen flag.
     */
    override fun onDestroy() {
        super.onDestroy()
        val callback = this.resultCallback
        this.resultCallback = null
        if (callback!=null) {
            val args = pageArgs
            val message = if (args != null && args.fullscreen)
                StringCipher.decryptString(byteArrayOf(), 11)
            else
                StringCipher.decryptString(byteArrayOf(), 233)
            // Without a recorded result the caller is told the page failed
            val result = this.result ?: Tagged(
                    PageRequest(pageArgs?.pageKey ?: ""), AdEventType.FULL_FAILED, message)
            callback.accept(result)
        }
    }

    /**
     * A new intent replaces the arguments and loads again, which goes ahead only if a callback is
     * waiting for the new key.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        initFromBundle(null)
    }

    /**
     * The first resume only sets the flag; any later resume finishes the page unless a loaded ad
     * has set fullscreen.
     */
    override fun onResume() {
        super.onResume()
        val args = pageArgs
        // Coming back to the page without a fullscreen ad shown closes it
        if ((args == null || !args.fullscreen) && resumedOnce){
            finish()
        }
        resumedOnce = true
    }

    override fun createViewModel(): DefaultAppActivity {
        return ViewModelProvider(this).get(DefaultAppActivity::class.java)
    }

    override fun initListeners() {

    }

    override fun initFromBundle(bundle: Bundle?) {
        val intent = intent
        // Reads the extra under the same key that startActivity writes; a missing extra or one of
        // another type leaves pageArgs null.
        val extra = intent.getParcelableExtra<Parcelable>(StringDecoder.decode(byteArrayOf(), 81))
        pageArgs = extra as? PageArgs
        loadPage()
    }
}
