package app.nav.fragment

import com.alibaba.android.arouter.facade.template.IProvider

/** The download handler a web page's downloads go to (WebDownloadListener finds it by route). */
interface AdSession : IProvider {
    fun handleDownload(url: String)
}
