/*
 * Builds report rows on RecordsAdapter, labelled by the professional's name and dated by
 * created_at.
 */
package com.norrorex.chat.presentation.features.reports

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.chat.RecordsAdapter
import app.resources.R
import com.norrorex.chat.domain.entities.Report

/**
 * Report rows; a row's download control hands its report to onDownload.
 */
class ReportsAdapter(
    context: Context,
    private val onDownload: (Report) -> Unit,
) : RecordsAdapter<Report>(context, { it.professional?.name }, { it.created_at }) {

    // Each getView resets the visibility and the click listener, so a recycled row never keeps the
    // previous report's state.
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return super.getView(position, convertView, parent).apply {
            findViewById<View>(R.id.record_download).apply {
                // Only an exact true shows the control; false or null hides it.
                visibility = if (items[position].download_available == true) View.VISIBLE else View.GONE
                setOnClickListener { onDownload(items[position]) }
            }
        }
    }
}
