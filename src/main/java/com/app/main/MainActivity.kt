package com.app.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.cache.memory.MemoryCache
import app.nav.fragment.Router
import com.lib.util.StringDecoder

/**
 * The page Router.navigate opens for a route request: the request Router left in the memory cache is applied to
 * this page (Router.RouteRequest.applyToIntent), its title goes on the toolbar and the request's page
 * (Router.getService) fills the container.
 */
class MainActivity : AppCompatActivity() {
    var pageTitle: String = ""
    var pageSubtitle: String = ""
    var pageUrl: String = ""
    var tabName: String = ""
    var isReady: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toolbar)
        val request = MemoryCache.getInstance().get(StringDecoder.decode(byteArrayOf(), 12)) as? Router.RouteRequest
        if (request == null) {
            finish()
            return
        }
        request.applyToIntent(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.title = pageTitle
        toolbar.subtitle = pageSubtitle
        toolbar.setNavigationOnClickListener { finish() }
        if (savedInstanceState == null) {
            Router.getService(this, request)?.let {
                supportFragmentManager.beginTransaction().add(R.id.container, it).commit()
            }
        }
    }
}
