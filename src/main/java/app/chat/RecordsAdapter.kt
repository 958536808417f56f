/*
 * A list adapter whose rows show a title and a detail string, taken from each item by the two
 * functions passed at construction. Callers change items directly, and nothing here notifies the
 * list of changes.
 */
package app.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.resources.R

/**
 * Rows of a medical history list: a title and a detail line per record.
 */
open class RecordsAdapter<T>(
    private val context: Context,
    private val title: (T) -> String?,
    private val detail: (T) -> String?,
) : BaseAdapter() {
    val items: MutableList<T> = ArrayList()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): T = items[position]

    /**
     * The position doubles as the id, so an id follows its row, not its item.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is reused when one is given; otherwise a fresh row is inflated.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.norrorex_record_row, parent, false)
        view.findViewById<TextView>(R.id.record_title).text = title(items[position])
        view.findViewById<TextView>(R.id.record_detail).text = detail(items[position])
        return view
    }
}
