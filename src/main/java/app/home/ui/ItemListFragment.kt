package app.home.ui

import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.countdown.dialog.CountdownDialog
import app.countdown.dialog.PromptDialog
import app.core2.FragmentUtils
import app.core2.Logger
import app.crypto.text.decryptString
import app.system.settings.BrightnessHelper
import app.system.settings.WriteSettingsHelper
import app.ui.adapter.BadgeStyle
import app.ui.adapter.ImageAdapter
import app.ui.base.BaseBindingFragment
import app.ui.binding6.ImageListBinding
import app.ui.decoration.SpacingItemDecoration
import com.l.y.StringDecoder
import com.xxz.mfztfd.R
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * 网格列表页面：点击条目后先检查写入系统设置的权限，再弹出对应对话框。
 */
class ItemListFragment  : BaseBindingFragment<ImageListBinding, LevelSelector>(R.layout.b2y){



    // 权限
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        Logger.logDebug(StringDecoder.decode(byteArrayOf(-19, -95, 17, -48), 16) + it)
        checkLoginAndLaunch(FragmentUtils.getApplication())
    }

    private fun setupRecyclerView() {
        binding.list.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = getAdapter()
            addItemDecoration(SpacingItemDecoration(context, 16, includeEdge = true))
        }

        getAdapter().setOnItemClickListener { adapter, view, pos ->
            viewModel.selectedIndex = (adapter.data[pos] as BadgeStyle).type
            checkLoginAndLaunch(view.context)
        }

        // 传递数据
        getAdapter().setList( viewModel.levels)
    }

    private val adapterLazy by lazy {
        ImageAdapter()
    }

    private fun getAdapter() : ImageAdapter{
        return adapterLazy
    }

    private fun checkLoginAndLaunch(context: Context) {
        if (WriteSettingsHelper.canWriteSettings(context)) {
            showLoginDialog()
        } else {
            PromptDialog().showForResult(childFragmentManager,decryptString(byteArrayOf(111, -6, 83, -36, 75, -52, 19, -105, -57, 113, -2, 105, 36, 14, 113, 3, -58, -3, 52, 82, 36, -50, -86, -109, 60, -100, -87, -33, 29), 134)).subscribeBy(onNext = {
                if (it == 999) {
                    launcher.launch(WriteSettingsHelper.buildWriteSettingsIntent(context))
                }
            })
        }
    }


    private fun showLoginDialog() {

        CountdownDialog().showForResult(childFragmentManager,StringDecoder.decode(byteArrayOf(81, -99, 26, 19, 90, -44, 9, -41, 38, 1, 113, 90, -82, 87, -79, -83, -115, -96, 75, 119), 13)).subscribeBy(onNext = {
            if (it == 999) {
                BrightnessHelper.applyBrightnessLevel(FragmentUtils.getApplication(), viewModel.selectedIndex)
            }
        })
    }

    override fun onFirstResume() {
        super.onFirstResume()
        setupRecyclerView()
    }


    override fun createViewModel(): LevelSelector {
        return ViewModelProvider(
            requireActivity()
        ).get(LevelSelector::class.java)
    }

    override fun onViewReady() {

    }

    override fun initViews() {

    }
}
