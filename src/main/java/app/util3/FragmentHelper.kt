/*
 * Wraps FragmentManager transactions for placing and removing fragments. addFragment logs and then
 * hands off to showOrReplaceFragment with no animations. That method shows a fragment that is
 * already added; otherwise it replaces whatever sits in the destination container, optionally
 * under a tag. Each change opens its own transaction and commits it with commitAllowingStateLoss,
 * so the commit can run after the host's state is saved, at the cost of the change being lost on
 * restore.
 */
package app.util3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.crypto.text.codec.runtime.StringCipher
import com.text.decoder.StringDecoder

object FragmentHelper {
    @JvmField
    val TAG: String = StringCipher.decryptString(byteArrayOf(), 29)

    fun addFragment(fragmentManager: FragmentManager, fragment: Fragment, destination: Int, tag: String = "") {
        SettingStore.log(
            StringCipher.decryptString(byteArrayOf(), 202),
            StringCipher.decryptString(byteArrayOf(), 39) + fragment + StringCipher.decryptString(byteArrayOf(), 127) + destination
        )
        // Zero animation resources make showOrReplaceFragment skip setCustomAnimations.
        showOrReplaceFragment(fragmentManager, fragment, destination, tag, 0, 0)
    }

    fun removeFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        SettingStore.log(StringDecoder.decode(byteArrayOf(), 176), StringCipher.decryptString(
            byteArrayOf(),
            147
        ) + fragment)
        val beginTransaction = fragmentManager.beginTransaction()
        // If the fragment is not added, the transaction is left uncommitted and nothing changes.
        if (fragment.isAdded) {
            beginTransaction.remove(fragment)
            beginTransaction.commitAllowingStateLoss()
        }
    }

    fun showOrReplaceFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        destination: Int,
        tag: String = "",
        resourceIn: Int = 0,
        resourceOut: Int = 0
    ) {
        SettingStore.log(
            StringCipher.decryptString(byteArrayOf(), 80),
            StringCipher.decryptString(byteArrayOf(), 108) + fragment + StringCipher.decryptString(byteArrayOf(), 138) + destination
        )
        val beginTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // Animations only apply to operations added after this call
        if (resourceIn != 0 && resourceOut != 0) {
            beginTransaction.setCustomAnimations(resourceIn, resourceOut)
        }
        // An added fragment is only made visible: it stays in its current container, and
        // destination and tag are not used.
        if (fragment.isAdded) {
            beginTransaction.show(fragment)
        } else {
            if (tag.isEmpty()) {
                beginTransaction.replace(destination, fragment)
            } else {
                beginTransaction.replace(destination, fragment, tag)
            }
        }
        beginTransaction.commitAllowingStateLoss()
    }
}
