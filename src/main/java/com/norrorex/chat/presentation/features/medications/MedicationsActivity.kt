/*
 * Shows the user's medications in a list, with a separate placeholder when there are none, and
 * opens either an existing medication or a new-medication screen. onCreate sets up the view model,
 * the observer of medicationsState, the adapter and the click handlers, and sends an in-app
 * analytics broadcast. onReady then asks the view model to load data. The result comes back
 * through medicationsState into onStateChanged, which fills the adapter. Clicks read the adapter's
 * list, so they only work after a load has filled it.
 */
package com.norrorex.chat.presentation.features.medications

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.chat.loadMedications
import chat.MedicationsAdapter
import app.chat.MedicationsViewModel
import app.chat.ServiceLocator
import app.chat.TitledView
import com.norrorex.chat.presentation.common.views.TitleBarBaseActivity
import kotlinx.coroutines.launch
import resources.R

class MedicationsActivity : TitleBarBaseActivity() {

    private lateinit var listView: ListView
    private lateinit var adapter: MedicationsAdapter
    private lateinit var viewModel: MedicationsViewModel

    /**
     * The id comes from adapter.medications at the clicked position. That list is replaced as a
     * whole on each non-empty load, so positions match what the list shows.
     */
    fun onMedicationClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        launchMedication(this@MedicationsActivity, adapter.medications[position].id)
    }

    fun onStateChanged(state: MedicationsState){
        when(state){
            is MedicationsState.OnLoad -> {
                state.medications?.let { medications ->
                    if(medications.isEmpty()){
                        findViewById<View>(R.id.c_medications_empty).visibility = View.VISIBLE
                        findViewById<View>(R.id.f_medications_progress_bar).visibility = View.GONE
                        listView.visibility = View.GONE
                    } else {
                        findViewById<View>(R.id.f_medications_progress_bar).visibility = View.GONE
                        listView.visibility = View.VISIBLE
                        findViewById<View>(R.id.c_medications_empty).visibility = View.GONE
                        // The list is cleared and refilled in place, then notifyDataSetChanged
                        // makes the ListView redraw every row.
                        adapter.medications.clear()
                        adapter.medications.addAll(medications)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            is MedicationsState.OnError -> {
                // errors are ignored
            }
        }
    }

    /**
     * This relies on viewModel having been set in onCreate. The load runs in viewModelScope on the
     * view model's own dispatcher, and its result reaches the screen only through the
     * medicationsState observer.
     */
    override fun onReady() {
        super.onReady()
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.loadMedications()
        }
    }

    private fun onAddMedicationClick(parent: View) {
        launchNewMedication(this@MedicationsActivity)
    }

    private fun onEmptyStateAddClick(parent: View) {
        launchNewMedication(this@MedicationsActivity)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBar(TitledView(this, getString(R.string.medications_title)))
        setContentView(R.layout.activity_medications)
        viewModel = ViewModelProvider(this, ServiceLocator.getSettings())
            .get(MedicationsViewModel::class.java)
        // LiveData sends values only once the activity is at least started, so adapter and
        // listView, which are set below, are ready before onStateChanged runs.
        viewModel.medicationsState.observe(this) { onStateChanged(it) }
        adapter = MedicationsAdapter(this)
        listView = findViewById(R.id.f_medications_list)
        listView.adapter = adapter
        // The function reference is turned into the listener interface, so the ListView's callback
        // goes straight to onMedicationClick.
        listView.onItemClickListener = AdapterView.OnItemClickListener(::onMedicationClick)
        findViewById<View>(R.id.b_medications_add).setOnClickListener { onAddMedicationClick(it) }
        findViewById<View>(R.id.b_medications_empty_state_add).setOnClickListener { onEmptyStateAddClick(it) }
        findViewById<View>(R.id.b_medications_back).setOnClickListener { onBackClick(it) }
        // LocalBroadcastManager sends this only to receivers in the same app process. The action
        // comes from a string resource, and the extras mark this screen as "medications_view".
        val bundle = Bundle().apply {
            putString("event_key", "medications_view")
        }
        val sdkIntent = Intent(getString(R.string.sdk_event_action)).apply {
            putExtras(bundle)
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(sdkIntent)
    }
}
