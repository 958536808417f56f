/*
 * Lists the user's prescriptions and lets each one be downloaded as a PDF that is then opened. A
 * row's download action goes to downloadPrescription, which sends a download event to the view
 * model. The view model replies through prescriptionsState with OnLoad, OnError or OnDownloaded,
 * and onPrescriptionsState updates the list, shows the empty view, or saves and opens the file.
 * onCreate must register that observer before onReady sends its Idle event, since every result
 * comes back only through the observer.
 */
package com.norrorex.chat.presentation.features.prescriptions

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.chat.DateFormats
import app.chat.savePdf
import app.chat.PrescriptionDownloadState
import app.chat.PrescriptionsAction
import app.chat.PrescriptionsAdapter
import app.chat.PrescriptionsViewModel
import app.chat.ServiceLocator
import com.norrorex.chat.domain.entities.Prescription
import com.norrorex.chat.presentation.common.views.BaseActivity
import androidx.core.content.ContextCompat
import resources.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PrescriptionsListActivity : BaseActivity() {

    private lateinit var viewModel: PrescriptionsViewModel

    private val prefix = "REC_"

    /**
     * This is a bound reference to downloadPrescription. The adapter is created lazily, on first
     * use in onCreate, before viewModel is assigned. The callback touches viewModel only when a
     * row's download is tapped, which happens after onCreate has finished.
     */
    private val downloadAction: (Prescription) -> Unit = ::downloadPrescription

    private val adapter: PrescriptionsAdapter by lazy {
        PrescriptionsAdapter(downloadAction)
    }

    private fun downloadPrescription(prescription: Prescription) {
        viewModel.onEvent(PrescriptionDownloadState.DownLoadPrescription(prescription))
    }

    fun onPrescriptionsState(state: PrescriptionsAction) {
        when (state) {
            is PrescriptionsAction.OnLoad -> {
                val prescriptions: List<Prescription>? = state.prescriptions
                // A null list and an empty list are treated alike and show the empty view. OnError
                // below uses the same layout.
                if (!prescriptions.isNullOrEmpty()) {
                    findViewById<View>(R.id.c_recipes_empty).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.c_recipes_recycler).visibility = View.VISIBLE
                    this.adapter.submitList(prescriptions)
                } else {
                    findViewById<View>(R.id.c_recipes_empty).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.c_recipes_recycler).visibility = View.GONE

                }
            }
            is PrescriptionsAction.OnError -> {
                findViewById<View>(R.id.c_recipes_empty).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.c_recipes_recycler).visibility = View.GONE
            }
            is PrescriptionsAction.OnDownloaded -> {
                val data = state.data.data
                // The name follows REC_<professional name>_dd_MM_yyyy, with Professional when the
                // name is missing. A missing prescribed_at uses the current date. A
                // parse failure leaves the date empty, so the name ends with "_".
                val filename: String = state.prescription.let { prescription ->
                    val dateFechaAdministracion: String = try {
                        // Locale.ROOT keeps the date digits and format the same on every device
                        // locale.
                        SimpleDateFormat("dd_MM_yyyy", Locale.ROOT).format(
                            if (prescription.prescribed_at.isNullOrEmpty()) {
                                Calendar.getInstance().time
                            } else {
                                // Any exception from parsing or formatting here falls to the
                                // catch, which leaves the date part empty.
                                DateFormats.ISO_DATE_TIME.parse(prescription.prescribed_at)
                            }
                        )
                    } catch (_: Exception) {
                        ""
                    }
                    // The fallback is used when professional is null or its name is null. For
                    // example, a null professional and a failed parse give "REC_Professional_".
                    prefix.plus("${prescription.professional?.name ?: "Professional"}_$dateFechaAdministracion")
                }
                // getExternalFilesDir returns null when shared storage is not available. In that
                // case nothing is saved and nothing is opened.
                val file = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.let { directory ->
                    savePdf(directory, data, filename)
                }

                // openPdf runs only when savePdf returned a file.
                file?.let {
                    openPdf(this@PrescriptionsListActivity, it)
                }
            }
        }
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prescriptions_list)
        findViewById<AppCompatImageButton>(R.id.b_recipes_back).setOnClickListener { onBackClick(it) }
        val recycler = findViewById<RecyclerView>(R.id.c_recipes_recycler)
        // This tells the RecyclerView that its own size does not depend on the adapter's contents,
        // so changes to the items do not force a new layout of the view itself.
        recycler.setHasFixedSize(true)
        recycler.layoutManager = LinearLayoutManager(this)

        DividerItemDecoration(this, DividerItemDecoration.VERTICAL).also {
            it.setDrawable(ContextCompat.getDrawable(recycler.context, R.drawable.divider)!!)
            recycler.addItemDecoration(it)
        }

        recycler.adapter = adapter
        val bundle = Bundle().apply {
            putString("event_key", "recipes_view")
        }
        val sdkIntent = Intent(getString(R.string.sdk_event_action)).apply {
            putExtras(bundle)
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(sdkIntent)
        // The observer is tied to this activity's lifecycle, so states are delivered only while
        // the screen is started and stop when it is destroyed.
        viewModel = ViewModelProvider(this, ServiceLocator.getSettings())
            .get(PrescriptionsViewModel::class.java)
        viewModel.prescriptionsState.observe(this) {
            onPrescriptionsState(it)
        }
    }

    /**
     * The view model decides what the Idle event triggers. The list, errors and downloads all
     * reach the screen later through onPrescriptionsState.
     */
    override fun onReady() {
        super.onReady()
        viewModel.onEvent(PrescriptionDownloadState.Idle)
    }
}
