/*
 * Shows a list of diseases in a ListView filled from DiseasesViewModel. onCreate wires the view
 * model, the adapter and the buttons, then reports a view event; onReady starts the load. Each
 * DiseasesState the view model publishes goes through renderState, which either shows the empty
 * view or copies the list into the adapter. A tap on a row looks up the disease by position in the
 * adapter's items and passes its id to launchDisease, while both add buttons go through
 * launchNewDisease.
 */
package com.norrorex.chat.presentation.features.diseases

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import chat.DiseasesAdapter
import app.chat.DiseasesViewModel
import app.chat.ServiceLocator
import app.chat.TitledView
import app.resources.ResourceIds
import com.norrorex.chat.presentation.common.views.TitleBarBaseActivity
import kotlinx.coroutines.launch

class DiseasesActivity : TitleBarBaseActivity() {

    lateinit var listView: ListView
    lateinit var adapter: DiseasesAdapter
    lateinit var viewModel: DiseasesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBar(
            TitledView(
                this,
                getString(ResourceIds.Strings.diseasesTitle)
            )
        )
        setContentView(ResourceIds.Layouts.activityDiseases);
        // The factory from ServiceLocator.getSettings() builds the view model, which is scoped to
        // this activity and so outlives a configuration change; it has to exist before onReady
        // launches the load.
        viewModel = ViewModelProvider(
            this, ServiceLocator.getSettings()
        )[DiseasesViewModel::class.java]
        // Observing with the activity as lifecycle owner delivers states only while it is started
        // and drops the observer on destroy, so renderState never runs on a destroyed screen.
        viewModel.diseaseStates.observe(this) { renderState(it) }
        adapter = DiseasesAdapter(this)
        listView = findViewById(ResourceIds.LayoutIds.diseasesList)
        listView.adapter = adapter
        listView.onItemClickListener = AdapterView.OnItemClickListener {
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ->
            onDiseaseItemClick(parent, view, position, id)
        }

        findViewById<View>(ResourceIds.LayoutIds.addDiseaseButton).setOnClickListener() {
            onAddDiseaseClick()
        }

        findViewById<View>(ResourceIds.LayoutIds.newDiseaseButton).setOnClickListener() {
            onNewDiseaseClick()
        }

        findViewById<View>(ResourceIds.LayoutIds.backButton).setOnClickListener() {
            onBackClick()
        }
        // Reports the screen view as a local broadcast whose action comes from a string resource
        // and whose event_key extra is illnesses_view; only receivers registered with
        // LocalBroadcastManager in this process get it.
        val eventBundle = Bundle()
        eventBundle.putString("event_key", "illnesses_view")
        val events = Intent(getString(ResourceIds.Strings.reportEventAction))
        events.putExtras(eventBundle)
        LocalBroadcastManager.getInstance(this).sendBroadcast(events)
    }

    override fun onReady() {
        super.onReady()
        // Loads the diseases on the view model's dispatcher once the screen is ready
        viewModel.viewModelScope.launch(viewModel.dispatcherIO) {
            viewModel.loadDiseases()
        }
    }

    private fun onAddDiseaseClick() {
        launchNewDisease(this)
    }

    private fun onNewDiseaseClick() {
        launchNewDisease(this)
    }

    private fun onBackClick() {
        onBackPressed()
    }

    fun onDiseaseItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The row position indexes adapter.items directly, which holds because the list adds no
        // header rows and renderState keeps items in the order the adapter shows them.
        val disease = adapter.items[position]
        launchDisease(this, disease.id)
    }

    fun renderState(state: DiseasesState) {
        when (state) {
            is DiseasesState.OnLoad -> {
                val diseases = state.diseases
                // An empty list swaps the list and content for the empty view. Otherwise the
                // adapter's items are replaced as a whole, so a reload never duplicates rows, and
                // notifyDataSetChanged makes the list redraw.
                if (diseases.isEmpty()) {
                    findViewById<View>(ResourceIds.LayoutIds.diseasesEmptyView).visibility = View.VISIBLE
                    findViewById<View>(ResourceIds.LayoutIds.diseasesContent).visibility = View.GONE
                    listView.visibility = View.GONE
                } else {
                    findViewById<View>(ResourceIds.LayoutIds.diseasesContent).visibility = View.VISIBLE
                    listView.visibility = View.VISIBLE
                    findViewById<View>(ResourceIds.LayoutIds.diseasesEmptyView).visibility = View.GONE
                    adapter.items.clear()
                    adapter.items.addAll(diseases)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
