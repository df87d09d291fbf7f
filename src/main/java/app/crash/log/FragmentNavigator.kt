package app.crash.log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.log.AppLogger
import app.crypto.text.string.decode.decryptString
import com.alibaba.android.arouter.launcher.ARouter
import com.text.codec.StringDecoder

/**
 * Fragment切换工具类，提供统一的Fragment管理方法。
 */
object FragmentNavigator {

    @JvmField
    val TAG: String = decryptString(byteArrayOf(), 12)

    /**
     * 添加 Fragment，如果 Fragment 已存在则通过 show 方式恢复显示，
     * 否则通过 replace 方式添加。
     *
     * @param fragmentManager FragmentManager 实例
     * @param fragment 需要添加或显示的 Fragment 实例
     * @param containerId Fragment 容器的 ID
     * @param fragmentTag Fragment 的 Tag，用于标识和管理 Fragment
     */
    fun addFragment(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int, fragmentTag: String = "") {
        AppLogger.logFatalTagged(StringDecoder.decode(byteArrayOf(), 241), StringDecoder.decode(byteArrayOf(), 10) + fragment + decryptString(byteArrayOf(), 241) + containerId) // 记录日志
        // 直接委托给 replaceFragment 处理
        replaceFragment(fragmentManager, fragment, containerId, fragmentTag, 0, 0) // 调用通用替换/显示逻辑
    }

    /**
     * 从 FragmentManager 中移除 Fragment。
     *
     * @param fragmentManager FragmentManager 实例
     * @param fragment 需要移除的 Fragment 实例
     */
    fun removeFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        AppLogger.logFatalTagged(StringDecoder.decode(byteArrayOf(), 104), decryptString(byteArrayOf(), 237) + fragment) // 记录日志
        val transaction: FragmentTransaction = fragmentManager.beginTransaction() // 开始 Fragment 事务
        if (fragment.isAdded) { // 检查 Fragment 是否已添加
            transaction.remove(fragment) // 移除 Fragment
            transaction.commitAllowingStateLoss() // 提交事务，允许丢失状态
        }
    }

    /**
     * 替换或显示 Fragment。
     * 如果 Fragment 已经添加，则显示它；否则，根据 fragmentTag 是否有效来添加或替换。
     *
     * @param fragmentManager FragmentManager 实例
     * @param fragment 需要替换或显示的 Fragment 实例
     * @param containerId Fragment 容器的 ID
     * @param fragmentTag Fragment 的 Tag，如果非空，则用于替换或添加的标识
     * @param enterAnim 进入动画资源 ID (可选, 默认 0)
     * @param exitAnim 退出动画资源 ID (可选, 默认 0)
     */
    fun replaceFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        fragmentTag: String = "",
        enterAnim: Int = 0,
        exitAnim: Int = 0
    ) {
        AppLogger.logFatalTagged(decryptString(byteArrayOf(), 147), StringDecoder.decode(byteArrayOf(), 188) + fragment + decryptString(byteArrayOf(), 51) + containerId) // 记录日志
        val transaction: FragmentTransaction = fragmentManager.beginTransaction() // 开始 Fragment 事务

        // 动画需在 show/replace 之前设置才会生效
        if (enterAnim != 0 && exitAnim != 0) { // 检查动画资源 ID 是否有效
            transaction.setCustomAnimations(enterAnim, exitAnim) // 设置自定义动画
        }

        if (fragment.isAdded) { // 检查 Fragment 是否已添加
            transaction.show(fragment) // 如果已添加，则显示它
        } else if (fragmentTag.isEmpty()) { // 如果未添加且 Tag 为空
            transaction.replace(containerId, fragment) // 直接替换
        } else {
            transaction.replace(containerId, fragment, fragmentTag) // 如果未添加且 Tag 非空，则使用 Tag 替换或添加
        }

        transaction.commitAllowingStateLoss() // 提交事务，允许丢失状态
    }

    /**
     * 使用 ARouter 导航到指定路由，若得到的是 Fragment 则添加到容器中。
     *
     * @param fragmentManager FragmentManager 实例
     * @param targetPath 目标路由路径
     * @param containerId Fragment 容器的 ID
     */
    fun navigateToRoute(fragmentManager: FragmentManager, targetPath: String, containerId: Int) {
        val routeBuilder = ARouter.getInstance().build(targetPath) // 构建路由
        val routedObject: Any? = routeBuilder.navigation() // 执行 ARouter 导航
        if (routedObject is Fragment) {
            addFragment(fragmentManager, routedObject, containerId)
        }
    }
}
