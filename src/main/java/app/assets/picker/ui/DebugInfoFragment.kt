package app.assets.picker.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assets.picker.databinding.FragmentListBinding
import app.ui.base.BindingDialogFragment
import app.ui.dialog.BaseFragment
import com.xxz.mfztfd.R

/** The debug info dialog the debug menu's prompt opens: one row per diagnostics page, a tap shows that page. */
class DebugInfoFragment : BindingDialogFragment<FragmentListBinding>(R.layout.fragment_list) {

    private val pages: List<() -> BaseFragment> = listOf(NetworkUtil::newInstance, ListFragment::newInstance, SummaryFragment::newInstance)

    override fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sx6, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val page = pages[position]()
                holder.itemView.findViewById<TextView>(R.id.ykg)!!.text = page.javaClass.simpleName
                holder.itemView.setOnClickListener { v: View -> page.showForResult(childFragmentManager, null) }
            }

            override fun getItemCount(): Int = pages.size
        }
    }
}
