/*
 * Shows a non-cancelable agreement dialog: the confirm button proceeds only when a checkbox is
 * ticked, and the dismiss button closes it with a different result code. onCreateBinding wires
 * both buttons. After that, onActivityCreated attaches the activity-scoped view model, triggers
 * text loading and fills two vertical lists through small adapter and holder pairs. Agreeing sets
 * result -1, writes one timestamp into two preference stores, warms up the activity router and
 * dismisses; dismissing sets -2.
 */
package app.home.ui2

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.AppHolder
import app.base.ScreenUtil
import app.bootstrap.runtime.EventReporter
import app.bootstrap.runtime.LaunchPrefs
import app.core.launch.ActivityRouter
import app.crypto.text.decryptString
import app.prefs.SettingsStore
import app.ui.dialog.BaseFragment
import app.ui.item.AgreementBinding
import app.ui.item.ItemBinding
import app.ui.item.RowBinding
import com.l.y.StringDecoder
import com.xxz.mfztfd.R
import kotlin.math.roundToInt
import ui.adapter.base.BaseListAdapter
import ui.adapter.base.BindingViewHolder

class AgreementDialog : BaseFragment() {

    companion object {
        /**
         * Each factory returns a fresh instance with an empty arguments Bundle, and the next two
         * functions only delegate to it.
         */
        @JvmStatic fun create() = AgreementDialog().apply { arguments = Bundle() }
        @JvmStatic fun newInstance() = create()
        @JvmStatic fun getInstance() = create()
    }

    /**
     * Scoped to the hosting activity, so this dialog and the activity's other fragments share one
     * AgreementViewModel; lazy so requireActivity runs only after attachment.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(AgreementViewModel::class.java) }
    /**
     * Assigned in onCreateBinding; any access before that throws.
     */
    private lateinit var binding: AgreementBinding

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = AgreementBinding.inflate(inflater, container, false)
        binding.agreeButton.setOnClickListener { onConfirmClick() }
        binding.dismissButton.setOnClickListener { onDismissClick() }
        return binding
    }

    override fun getMaxHeight(): Int {
        // The cap is derived from screen width, not height: a width of 1080 gives 928.8, which
        // rounds to 929 pixels.
        return (ScreenUtil.getScreenWidth() * 0.86f).roundToInt()
    }

    private fun onConfirmClick() {
        // The event is reported before the checkbox is checked, so it is recorded even when the
        // tap is rejected.
        EventReporter.reportEvent(decryptString(byteArrayOf(), 13),  mapOf(decryptString(byteArrayOf(), 7) to decryptString(byteArrayOf(), 60)))
        // With the box unchecked, a short toast is shown and the dialog stays open with no result
        // set.
        if (!binding.agreeCheckBox.isChecked) {
            Toast.makeText(requireContext(), AppHolder.AppContext.getText(R.string.if4), Toast.LENGTH_SHORT).show()
            return
        }
        onAgreed()
    }

    private fun onDismissClick() {
        EventReporter.reportEvent(StringDecoder.decode(byteArrayOf(), 210),  mapOf(StringDecoder.decode(byteArrayOf(), 143) to decryptString(byteArrayOf(), 218)))
        // -2 marks a dismissal, distinct from the -1 set on agreement.
        setResult(-2)
        // The state-loss variant avoids an exception if the host has already saved its state.
        dismissAllowingStateLoss()
    }

    private fun onAgreed() {
        setResult(-1)
        // The time is read once so both stores receive the identical value.
        val time = System.currentTimeMillis()
        SettingsStore.instance.longValueE = time
        LaunchPrefs.INSTANCE.launchTime = time
        ActivityRouter.warmUp()
        dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventReporter.reportEvent(decryptString(byteArrayOf(), 202), mapOf(decryptString(byteArrayOf(), 132) to StringDecoder.decode(byteArrayOf(), 245)))

        // binding is already set here because onCreateBinding runs earlier in the view lifecycle.
        binding.viewModel = viewModel
        viewModel.loadAllTexts()
        // Lets links inside the agreement text respond to taps.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()

        val ss = arrayOf<String>()
        // Strings are mapped in index order, so the list keeps the array's order.
        val items = ss.indices.map {  ItemFactory.createItemFor(ss[it]) }

        val actions = ActionItemSource.getActionItems()
        binding.rowList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rowList.adapter = RowAdapter(requireContext(), actions.toMutableList())

        binding.itemList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.itemList.adapter = ItemAdapter(requireContext(), items.toMutableList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog; only the two buttons end it.
        isCancelable = false

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class RowAdapter(context: Context, list: MutableList<PageItem>): BaseListAdapter<RowHolder, PageItem>(context, list) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(RowBinding.inflate(inflater, parent, false))
        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            // When getItem returns null, the holder is left unbound.
            getItem(position)?.let {item -> holder.bind(item, position) }
        }
    }

    class RowHolder(binding: RowBinding): BindingViewHolder<PageItem, RowBinding>(binding) {
        override fun bind(item: PageItem, position: Int) {
            binding.item = item
            // Applies the binding at once so a recycled row does not briefly show its previous
            // item.
            binding.executePendingBindings()
        }
    }

    class ItemAdapter(context: Context, list: MutableList<MenuItem>): BaseListAdapter<ItemHolder, MenuItem>(context, list) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder(ItemBinding.inflate(inflater, parent, false))
        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            getItem(position)?.let {item -> holder.bind(item, position) }
        }
    }

    class ItemHolder(binding: ItemBinding): BindingViewHolder<MenuItem, ItemBinding>(binding) {
        override fun bind(item: MenuItem, position: Int) {
            binding.item = item
            binding.executePendingBindings()
        }
    }

}
