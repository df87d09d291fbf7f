/*
 * Hosts a single fragment chosen by a route string from the launching intent. The route is
 * resolved through NavigationUtils and the fragment is shown in the window's content view. When no
 * fragment results, the activity pops a back-stack entry or finishes.
 */
package com.zenrevo.base.container

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseBindingActivity
import app.ui.binding.layout2.ListItemBinding
import app.ui.binding3.navigation.NavigationUtils
import app.ui.binding.viewmodel.DefaultViewModel
import app.ui.helper.FragmentHelper
import com.l.nativeutil.dlJG
import com.xxz.mfztfd.R

class FatherActivity : BaseBindingActivity<ListItemBinding, DefaultViewModel>(R.layout.s78) {

    override fun createViewModel(): DefaultViewModel {
        return ViewModelProvider(this)[DefaultViewModel::class.java]
    }

    override fun initContent(savedInstanceState: Bundle?) {
        // Runs only on first creation, because after recreation the fragment manager restores the
        // earlier fragment and showing it again would add a duplicate.
        if (savedInstanceState == null) {
            val targetRoute = intent.getStringExtra(dlJG.oOOo0oOo(byteArrayOf(), 53))
            val fragment = targetRoute?.let { route ->
                NavigationUtils.loadFragment(this, route)
            }
            if (fragment != null) {
                FragmentHelper.showFragment(
                    supportFragmentManager,
                    fragment,
                    getContainerId()
                )
            } else {
                // A missing extra and an unresolved route both end up here.
                popFragmentOrFinish()
            }
        }
    }

    fun getContainerId(): Int {
        return android.R.id.content
    }

    fun popFragmentOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }
}
