/*
 * Shows a dialog that waits one second, swaps its panels, counts down from three to zero on a
 * label, and closes itself with a result about 200 ms after reaching zero. initViews starts the
 * countdown on a main-thread scope owned by the dialog; countdown drives the ticks and showCount
 * renders each one. Tapping the label cancels the whole scope and closes with a result, while
 * tapping the image cancels only the launched job and closes plainly.
 */
package app.countdown.dialog

import android.widget.TextView
import app.core2.Logger
import app.lifecycle.binder.LifecycleLogger
import app.lifecycle.tracking.LifecycleHub
import app.ui.base.BindingDialogFragment
import app.ui.binding3.navigation.NavigationUtils
import app.ui.binding6.FrameListBinding
import app.ui.overlay.target.TargetFactory
import com.l.y.StringDecoder
import com.xxz.mfztfd.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 倒计时对话框
class CountdownDialog : BindingDialogFragment<FrameListBinding>(R.layout.ihl) {

    /**
     * SupervisorJob keeps one failed child from cancelling the others, and the Main dispatcher
     * lets each tick update views directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // 倒计时秒数
    private val countdownSeconds: Int = 3

    override fun initViews() {
        super.initViews()

        // 设置倒计时任务
        val job = scope.launch {
            delay(1_000) // 延时 1 秒后开始

            // 隐藏右侧 view
            NavigationUtils.hide(binding.rightPanel)
            NavigationUtils.show(binding.leftPanel)
            NavigationUtils.show(binding.image)

            // 执行倒计时
            countdown(countdownSeconds) { i ->
                Logger.logDebug(StringDecoder.decode(byteArrayOf(), 65) + i) // 打印当前倒计时
                showCount(binding.label, i) // 更新倒计时文本
                // 倒计时结束，关闭对话框并返回结果
                if (i == 0) {
                    // Launched as a child of the countdown job, so this 200 ms wait runs alongside
                    // countdown's final one-second delay and cuts it short when the scope is
                    // cancelled.
                    launch {
                        delay(200) // 小延迟
                        cancelAndDismiss() // 关闭对话框
                    }
                }
            }
        }

        // 设置文本点击监听器
        NavigationUtils.setOnClick(binding.label) {
            // 取消倒计时并关闭对话框
            cancelAndDismiss()
        }

        NavigationUtils.setOnClick(binding.image) {
            // 取消倒计时
            job.cancel()
            dismiss()
        }

        LifecycleHub.instanceLazy.attachWithFilter(
            owner = this,
            tag = StringDecoder.decode(byteArrayOf(), 200),
            target = TargetFactory.forViewGroup(
                viewGroup = binding.frame
            ),
            filter = null,
            binder = LifecycleLogger()
        )
    }


    /**
     * 执行倒计时逻辑
     */
    suspend fun countdown(seconds: Int, onTick: (Int) -> Unit) {
        // With seconds = 3 the callback receives 3, 2, 1 and 0, which is four ticks over about
        // four seconds.
        for (i in seconds downTo 0) {
            onTick(i)
            // The delay also follows the zero tick, so the function returns about one second after
            // its last callback unless it is cancelled first.
            delay(1_000L)
        }
    }

    /**
     * 更新倒计时显示
     */
    private fun showCount(textView: TextView, i: Int) {
        // At zero the label is cleared instead of showing a number.
        if (i == 0) {
            // 当倒计时结束时，显示空字符串
            textView.text = ""
        } else {
            textView.text = StringDecoder.decode(byteArrayOf(), 218) + i + StringDecoder.decode(byteArrayOf(), 126)
        }
    }

    /**
     * 取消协程并以结果 999 关闭对话框
     */
    private fun cancelAndDismiss() {
        // 取消协程
        scope.cancel()
        // 关闭当前对话框并返回结果
        dismissWithResult(999)
    }
}
