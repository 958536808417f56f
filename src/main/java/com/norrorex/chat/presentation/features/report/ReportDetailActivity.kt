/*
 * Shows one report passed in the launching intent under "report_model" and lets the user download
 * it as a PDF. onCreate gets ReportsViewModel through the ServiceLocator factory, subscribes to
 * its report events, then fills the title, names, date, time and four text sections from the
 * Report. A tap on the download button sends LoadReport with the report's uuid. When the view
 * model answers with OnLoad, the bytes are written to a PDF in the app's external downloads folder
 * and opened. A null model leaves the texts blank or on the placeholder and hides the download
 * button.
 */
package com.norrorex.chat.presentation.features.report

import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.chat.DateFormats
import app.chat.savePdf
import app.chat.ReportCommand
import app.chat.ReportEvent
import app.chat.ReportsViewModel
import app.chat.ServiceLocator
import resources.R
import com.norrorex.chat.domain.entities.Report
import com.norrorex.chat.presentation.common.views.BaseActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ReportDetailActivity : BaseActivity() {

    /**
     * Set in onCreate before the click listeners are bound, so onDownloadClick can always use it.
     */
    private lateinit var reportViewModel: ReportsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = R.layout.activity_report_detail
        setContentView(layout)
        // Null when the activity is started without this extra; every later read goes through ?.
        // so the screen still renders in that case.
        val model = intent.getParcelableExtra<Report>("report_model")
        reportViewModel = ViewModelProvider(
            this, ServiceLocator.getSettings()
        )[ReportsViewModel::class.java]
        // The observer captures model, so a downloaded file is named from the same Report shown on
        // screen.
        reportViewModel.reportEvents.observe(this, { next ->
            onDownloadStateChanged(model, next)
        })
        // An empty string makes every parse below throw, so the title date, the date and the time
        // fall back to blank.
        val created_at = model?.created_at ?: ""
        val sdf_date = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
        // Parses timestamps with a numeric offset, e.g. 2021-03-04T10:15:00+0000; the two
        // formatters above then print it in the device's default time zone, giving 04/03/21 and
        // 10:15 on a UTC device.
        val sdf_parse_date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
        val sdf_time = SimpleDateFormat("HH:mm", Locale.getDefault())
        try {
            // Each of the three fields parses created_at on its own, so a failure blanks only that
            // field; the title keeps its format string with an empty date.
            val dest = getString(R.string.report_title_format, sdf_date.format(sdf_parse_date.parse(created_at)))
            findViewById<AppCompatTextView>(R.id.report_title).setText(dest)
        } catch (e: Exception) {
            val dest = getString(R.string.report_title_format, "")
            findViewById<AppCompatTextView>(R.id.report_title).setText(dest)
        }
        findViewById<AppCompatTextView>(R.id.customer_name).setText(model?.customer?.name)
        findViewById<AppCompatTextView>(R.id.professional_name).setText(model?.professional?.name)
        try {
            val dest = sdf_date.format(sdf_parse_date.parse(created_at))
            findViewById<AppCompatTextView>(R.id.report_date).setText(dest)
        } catch (e: Exception) {
            findViewById<AppCompatTextView>(R.id.report_date).setText("")
        }
        try {
            val dest = getString(R.string.report_time_format, sdf_time.format(sdf_parse_date.parse(created_at)))
            findViewById<AppCompatTextView>(R.id.report_time).setText(dest)
        } catch (e: Exception) {
            findViewById<AppCompatTextView>(R.id.report_time).text = ""
        }
        // A null, empty or whitespace-only section shows the placeholder text instead.
        findViewById<AppCompatTextView>(R.id.subjective_data).text = if (model?.subjective_data.isNullOrBlank())
            getString(R.string.empty_field_placeholder)
        else model?.subjective_data
        findViewById<AppCompatTextView>(R.id.objective_data).text = if (model?.objective_data.isNullOrBlank())
            getString(R.string.empty_field_placeholder)
        else model?.objective_data
        findViewById<AppCompatTextView>(R.id.analysis).text = if (model?.analysis.isNullOrBlank())
            getString(R.string.empty_field_placeholder)
        else model?.analysis
        findViewById<AppCompatTextView>(R.id.plan).text = if (model?.plan.isNullOrBlank())
            getString(R.string.empty_field_placeholder)
        else model?.plan
        // Only an explicit true shows the button; false, null or a null model hides it.
        findViewById<AppCompatImageView>(R.id.download_button).visibility =
            if (model?.download_available == true) View.VISIBLE else View.GONE
        bindClickListeners(model)
    }

    /**
     * The file name is the prefix, the customer name (Customer when missing) and the report date
     * in dd_MM_yyyy. Today's date is used when created_at is null or fails to parse.
     */
    private fun onDownloadStateChanged(model: Report?, event: ReportEvent) {
        when (event) {
            is ReportEvent.OnLoad -> {
                val sdf = SimpleDateFormat("dd_MM_yyyy")
                val days_date = Calendar.getInstance().time
                val date = model?.created_at?.let {
                    try { DateFormats.ISO_DATE_TIME.parse(it) } catch (e: Exception) { null }
                } ?: days_date
                val time = sdf.format(date)
                val filename =
                    getString(R.string.report_file_prefix) + "_" + (model?.customer?.name ?: "Customer") + "_" + time
                // Null when external storage is unavailable; then nothing is saved or opened.
                val extDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                if (extDir != null) {
                    // A null result from savePdf means there is no file, so openPdf is skipped.
                    val file = savePdf(extDir, event.reportData.data, filename)
                    if (file != null) openPdf(this, file)
                }
            }
        }
    }

    private fun bindClickListeners(model: Report?) {
        findViewById<AppCompatImageButton>(R.id.report_back_button).setOnClickListener { this.onBackClick(it) }
        findViewById<AppCompatImageView>(R.id.download_button).setOnClickListener { this.onDownloadClick(model, it) }
    }

    private fun onBackClick(v: View?) {
        onBackPressed()
    }

    /**
     * Without a uuid no request is sent, so the tap does nothing.
     */
    private fun onDownloadClick(model: Report?, v: View?) {
        val uuid = model?.uuid
        if (uuid != null) {
            reportViewModel.onEvent(ReportCommand.LoadReport(uuid))
        }
    }
}
