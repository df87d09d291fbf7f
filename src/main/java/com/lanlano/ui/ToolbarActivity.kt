/*
 * Hosts routed screens under a toolbar. Before creation it inflates the data-binding layout, makes
 * the system bars transparent and makes the toolbar's navigation icon act as Back. It then reports
 * the layout's container id as the place for content, and copies title changes onto the toolbar.
 */
package com.lanlano.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.app.main.R
import com.calnovio.douv.RouterHostActivity
import app.crash.log.SystemBarHelper
import app.core.ui.databinding.RouteCompleter

class ToolbarActivity : RouterHostActivity() {

    private lateinit var binding: RouteCompleter

    override fun onPreCreate(savedInstanceState: Bundle?) {
        // The binding is assigned only here, while getContainerId and both setTitle overrides read
        // it, so calling any of them earlier throws on the uninitialized lateinit.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_toolbar)
        SystemBarHelper.setTransparentSystemBars(window)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun getContainerId() = binding.container.id

    /**
     * 工具栏设置标题内容
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.toolbarLayout.toolbar.title = title
    }

    /**
     * 工具栏设置标题文本
     */
    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.toolbarLayout.toolbar.setTitle(titleId)
    }
}
