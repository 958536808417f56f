/*
 * Lists reports, opens one in ReportDetailActivity on tap, and saves a report as a PDF when the
 * adapter asks to download it. onCreate wires the ReportsViewModel2 state observer, the adapter
 * and list, and the buttons, then sends a local "reports_view" broadcast. onReady then shows the
 * loading view and asks for LoadReports. Each ReportsState the view model publishes goes through
 * onStateChanged, which toggles the loading, empty and list views or writes the downloaded data to
 * a file.
 */
package com.norrorex.chat.presentation.features.reports

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import app.chat.DateFormats
import app.chat.savePdf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.chat.ReportsViewModel2
import app.chat.ServiceLocator
import app.chat.TitledView
import resources.R
import com.norrorex.chat.domain.entities.Report
import com.norrorex.chat.presentation.common.views.BaseActivity
import com.norrorex.chat.presentation.common.views.TitleBarBaseActivity
import com.norrorex.chat.presentation.features.report.ReportDetailActivity
import java.text.SimpleDateFormat
import java.util.Calendar

open class ReportsActivity : TitleBarBaseActivity() {

    private lateinit var reportsList: ListView
    private lateinit var viewModel: ReportsViewModel2
    private lateinit var adapter: ReportsAdapter

    /**
     * Final, so subclasses of this open class cannot replace this setup.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleBar = TitledView(this, getString(R.string.reports_title))
        // Hides the add button inside the title bar view before the bar is installed.
        titleBar.findViewById<View>(R.id.add_button).visibility = View.GONE
        setTitleBar(titleBar)
        setContentView(R.layout.activity_reports)
        viewModel = ViewModelProvider(
            this, ServiceLocator.getSettings()
        )[ReportsViewModel2::class.java]
        viewModel.reportsState.observe(this, { next ->
            onStateChanged(next)
        })
        // The lambda receives the Report the adapter asks to download and forwards it as a
        // DownloadReport event.
        adapter = ReportsAdapter(this) { next ->
            onReportDownloadRequested(next)
        }
        reportsList = findViewById<ListView>(R.id.reports_list)
        reportsList.adapter = adapter
        reportsList.setOnItemClickListener { parent, view, position, id ->
            onReportItemClick(parent, view, position, id)
        }
        findViewById<View>(R.id.add_button).setOnClickListener { onAddClick(it) }
        findViewById<View>(R.id.reports_back_button).setOnClickListener { onBackClick(it) }
        // Broadcast the "reports_view" event
        val analytics_params = Bundle()
        analytics_params.putString("event_key", "reports_view")
        // Sent through LocalBroadcastManager, so it reaches only receivers registered in this app
        // for the action named by event_broadcast_action.
        val intent = Intent(getString(R.string.event_broadcast_action))
        intent.putExtras(analytics_params)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onAddClick(view: View) {
        BaseActivity.launchNewAllergy(this)
    }

    fun onReportItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position indexes the adapter's items in list order; the Report goes under the same key
        // ReportDetailActivity reads.
        val model = adapter.items?.get(position)
        val intent = Intent(this, ReportDetailActivity::class.java)
        intent.putExtra("report_model", model)
        startActivity(intent)
    }

    /**
     * Loading starts here rather than in onCreate; the loading view stays up until a state arrives
     * that hides it.
     */
    final override fun onReady() {
        super.onReady()
        findViewById<View>(R.id.loading_view).visibility = View.VISIBLE
        viewModel.onEvent(ReportsEvent.LoadReports)
    }

    private fun onReportDownloadRequested(model: Report) {
        viewModel.onEvent(ReportsEvent.DownloadReport(model))
    }

    private fun onStateChanged(next: ReportsState) {
        when (next) {
            is ReportsState.OnEmptyReports -> {
                // Falls through to the line after the when, which shows the empty view.
                findViewById<View>(R.id.loading_view).visibility = View.GONE

            }
            is ReportsState.OnLoadReports -> {
                findViewById<View>(R.id.loading_view).visibility = View.GONE
                // An empty list shows the empty view and hides the list without touching the
                // adapter, so any older items stay in it.
                if (next.reports.isEmpty()) {
                    findViewById<View>(R.id.empty_view).visibility = View.VISIBLE
                    reportsList.visibility = View.GONE
                } else {
                    reportsList.visibility = View.VISIBLE
                    findViewById<View>(R.id.empty_view).visibility = View.GONE
                    // Clearing before adding replaces the rows rather than appending;
                    // notifyDataSetChanged makes the ListView redraw them.
                    adapter.items.clear()
                    adapter.items.addAll(next.reports)
                    adapter.notifyDataSetChanged()
                }
                // Returning keeps this state from reaching the empty-view line below.
                return
            }
            is ReportsState.OnDownloadReport -> {
                val report = next.report
                val reportData = next.reportData
                val sdf = SimpleDateFormat("dd_MM_yyyy")
                val days_date = Calendar.getInstance().time
                // Null, empty or malformed created_at falls back to today. Example name:
                // <prefix>_<customer name>_04_03_2021, with Customer when the name is missing.
                val date = if (report.created_at.isNullOrEmpty()) days_date
                    else try { DateFormats.ISO_DATE_TIME.parse(report.created_at) } catch (e: Exception) { days_date }
                val time = sdf.format(date)
                val filename =
                    getString(R.string.report_file_prefix) + "_" + (report.customer?.name ?: "Customer") + "_" + time
                // Null when external storage is unavailable, in which case nothing is saved; a
                // null from savePdf likewise skips opening.
                val extDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                if (extDir != null) {
                    val file = savePdf(extDir, reportData.data, filename)
                    if (file != null) openPdf(this, file)
                }
                return
            }
        }
        // Only the empty state reaches this point
        findViewById<View>(R.id.empty_view).visibility = View.VISIBLE
    }
}
