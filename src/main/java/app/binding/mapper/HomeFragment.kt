/*
 * Shows a screen with a header text, a list of four action rows and a footer child fragment, all
 * wired on first resume. The rows come from a lazily built list, and each row's click runs that
 * model's onClick lambda. The DialogHelper summary LiveData keeps the first row's description
 * current, and only position 0 is redrawn when it changes. Banner loading goes to ServiceHolder
 * with the fragment lifecycle and mainContainer.
 */
package app.binding.mapper

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.layout.RecyclerLayoutBindingBase
import app.core.bridge.BridgeCallback
import app.core.bridge.ServiceHolder
import app.core.bridge.ViewActivityResolver
import app.crypto.text.decryptString
import app.dialog.DialogHelper
import app.entry.DefaultBinding
import app.entry.model.ActionModel
import app.list.adapter.ItemAdapter
import app.ui.base.BaseBindingFragment
import app.ui.fragment3.FragmentVisibilityHelper
import com.strings.codec.StringDecoder
import com.xxz.mfztfd.R

class HomeFragment : BaseBindingFragment<RecyclerLayoutBindingBase, DefaultBinding>(R.layout.sfn) {

    val adapter by lazy {
        ItemAdapter(R.layout.r0f)
    }

    /**
     * Built once, on first access. Index 0 must stay the row whose description the summary
     * observer overwrites.
     */
    val items by lazy {
        arrayListOf(
            ActionModel(R.drawable.g2_, StringDecoder.decode(byteArrayOf(), 10), enabled = true, description = DialogHelper.summaryText(), onClick = { DialogHelper.clearCache() }),
            ActionModel(R.drawable.i9h, StringDecoder.decode(byteArrayOf(), 36), "", true, onClick = { DialogHelper.refresh() }),
            ActionModel(R.drawable.s54, decryptString(byteArrayOf(), 239), "", true, onClick = { DialogHelper.reset() }),
            ActionModel(R.drawable.q5v, decryptString(byteArrayOf(), 40), "", true, onClick = { DialogHelper.showChildFragment(childFragmentManager) }),
        )
    }

    override fun createViewModel(): DefaultBinding {
        return ViewModelProvider(this).get(DefaultBinding::class.java)
    }

    override fun initViews() {
    }

    /**
     * All view wiring happens here, not in the empty initViews. setupBanner reads binding, so the
     * view must already exist.
     */
    override fun onFirstResume() {
        setupBanner()
        binding.emptyText.text = getString(R.string.app_name) + "" + DialogHelper.bannerText()

        binding.emptyText.setOnClickListener {
            DialogHelper.showDetail(requireActivity())
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setItems(items)
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        DialogHelper.summary.observe(viewLifecycleOwner) { items[0].description = it; adapter.notifyItemChanged(0) }
        // Casts each adapter entry to ActionModel, so the adapter must hold only ActionModel
        // items.
        adapter.setOnItemClickListener { listAdapter, _, position ->
            (listAdapter.data[position] as ActionModel).onClick.invoke()
        }

        FragmentVisibilityHelper.bindFragment(
            childFragmentManager,
            binding.footerContainer,
            decryptString(byteArrayOf(), 252)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setupBanner() {
        // Banner content is placed into mainContainer through the resolver. The callback object
        // overrides nothing.
        ServiceHolder.loadWhenResumed(
            lifecycle = this@HomeFragment.lifecycle,
            ownerTag = ServiceHolder.serviceTag,
            key = ServiceHolder.key,
            resolver = ViewActivityResolver(binding.mainContainer),
            flags = 1,
            callback = object : BridgeCallback {}
        )
    }

}
