/*
 * Shows each CacheEntry as one row containing its time text; MultiTypeAdapter calls
 * onCreateViewHolder to inflate the row layout and onBindViewHolder to fill it.
 */
package app.assets.picker.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.db.CacheEntry
import com.drakeet.multitype.ItemViewBinder
import com.xxz.mfztfd.R

class TextItemBinder : ItemViewBinder<CacheEntry, TextItemBinder.TextItemViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TextItemViewHolder {
        val view = inflater.inflate(R.layout.sx6, parent, false)
        return TextItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: TextItemViewHolder, item: CacheEntry) {
        // Only time is shown, and it is written on every bind, so reused rows show the new entry.
        holder.textView.text = item.time
    }

    inner class TextItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder and reused for each bind.
         */
        val textView: TextView = itemView.findViewById(R.id.ykg)!!
    }
}
