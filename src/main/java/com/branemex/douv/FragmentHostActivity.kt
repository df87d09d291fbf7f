/*
 * Hosts one Fragment in an activity. onCreate registers back handling, then calls isValid, whose
 * checkValid override runs loadFragmentFromMetadata to fill the fragment field. That method first
 * tries an in-memory store and otherwise reflects on a class name taken from this activity's
 * manifest meta-data. A valid fragment is then placed with replace into containerId. Toolbar
 * navigation and system back both run goBackOrFinish. setContainerId only affects the commit if it
 * runs before onCreate reaches the transaction.
 */
package com.branemex.douv

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.crypto.text.strings.util.decryptString
import app.base.BaseActivity
import app.cache.memory.MemoryCache
import app.log.AppLogger
import com.text.codec.StringDecoder
import com.xxz.mfztfd.R

open class FragmentHostActivity : BaseActivity() {

    private var fragment: Fragment? = null
    private var containerId: Int = android.R.id.content

    fun setContainerId(id: Int) { containerId = id }
    fun getFragment(): Fragment? = fragment
    fun getContainerId(): Int = containerId

    // 先从缓存中取Fragment，取不到再按清单meta-data中的类名反射创建
    private fun loadFragmentFromMetadata() {
        MemoryCache.FragmentStoreHolder.getInstance()
        val storeKey = decryptString(byteArrayOf(), 197)
        val storedFragment = MemoryCache.FragmentStoreHolder.getInstance().get(storeKey)
        // A cached value that is not a Fragment becomes null here, so the meta-data path runs
        // instead.
        fragment = storedFragment as? Fragment
        if (fragment != null) {
            return
        }

        val pageName = decryptString(byteArrayOf(), 232)
        val startTime = System.currentTimeMillis()
        // If the lookup throws, packageInfo is null, no class name is read, and fragment stays
        // null.
        val packageInfo = try {
            @Suppress("DEPRECATION")
            packageManager.getActivityInfo(
                ComponentName(this, this::class.java),
                PackageManager.GET_META_DATA
            )
        } catch (e: Exception) {
            null
        }
        val fragmentClassName = packageInfo?.metaData?.getString(StringDecoder.decode(byteArrayOf(), 204))
        if (!fragmentClassName.isNullOrEmpty()) {
            fragment = try {
                // This needs a public no-argument constructor. Any exception, or a class that is
                // not a Fragment, leaves fragment null.
                Class.forName(fragmentClassName).getConstructor().newInstance() as? Fragment
            } catch (e: Exception) {
                null
            }
        }
        // The elapsed time is measured only on a cache miss, since a hit returns early. For
        // example, start 1000 and end 1012 log 12 ms.
        val cost = System.currentTimeMillis() - startTime
        AppLogger.forTag(decryptString(byteArrayOf(), 137))
            .info("[$pageName${StringDecoder.decode(byteArrayOf(), 24)}$cost${StringDecoder.decode(byteArrayOf(), 249)}")
    }

    private fun goBackOrFinish() {
        // Popping takes priority, so finish runs only once the back stack is empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun checkValid(): Boolean {
        loadFragmentFromMetadata()
        return fragment != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Toolbar>(R.id.ezo)?.setNavigationOnClickListener {
            goBackOrFinish()
        }

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBackOrFinish()
            }
        })

        if (!isValid()) {
            finishInvalid()
            return
        }

        fragment?.let { frag ->
            supportFragmentManager.beginTransaction()
                .replace(containerId, frag, frag::class.java.name)
                .commit()
        }
    }

    override fun initView() {}

    companion object {
        @JvmField
        val PAGE_LOG_TAG = StringDecoder.decode(byteArrayOf(), 17)

        @JvmField
        val FRAGMENT_TAG = StringDecoder.decode(byteArrayOf(), 42)
    }
}
