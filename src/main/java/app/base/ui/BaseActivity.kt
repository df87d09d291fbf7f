package app.base.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Activity base of the binding pages (app.ui.base2.BaseBindingActivity): on create it builds the views, reads the
 * launch arguments, then fills in the data and the listeners.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initFromBundle(savedInstanceState)
        initData()
        initListeners()
    }

    open fun initViews() {
    }

    open fun initFromBundle(bundle: Bundle?) {
    }

    open fun initData() {
    }

    open fun initListeners() {
    }

    open fun findCachedView(id: Int): View? = findViewById(id)

    open fun clearViewCache() {
    }
}
