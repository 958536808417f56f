/*
 * Lists allergies in a ListView backed by AllergiesAdapter, using AllergiesViewModel from a
 * ServiceLocator factory. The activity observes the view model's state and draws each state in
 * render. Loading starts only in onReady, after the base activity signals it is ready, and results
 * return through the observed state rather than a return value. Tapping a row opens that allergy
 * by id, and both add buttons open a blank allergy screen. Each onCreate also sends a local
 * broadcast naming this view under EVENT_KEY.
 */
package com.norrorex.chat.presentation.features.allergies

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.AllergiesAdapter
import app.chat.AllergiesViewModel
import app.chat.ServiceLocator
import app.chat.TitledView
import com.norrorex.chat.presentation.common.views.BaseActivity
import com.norrorex.chat.presentation.common.views.TitleBarBaseActivity
import com.norrorex.chat.presentation.events.ALLERGIES_VIEW
import com.norrorex.chat.presentation.events.EVENT_KEY
import kotlinx.coroutines.launch
import resources.R

class AllergiesActivity : TitleBarBaseActivity(){

    private lateinit var adapter: AllergiesAdapter
    private lateinit var viewModel: AllergiesViewModel
    private lateinit var listView: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleBar(TitledView(this, getString(R.string.allergies_title)))

        setContentView(R.layout.activity_allergies)

        // Observing with the activity as the lifecycle owner ties state delivery to this
        // activity's lifecycle, so render is never called after it is destroyed.
        viewModel = ViewModelProvider(this, ServiceLocator.getSettings())
            .get(AllergiesViewModel::class.java)
        viewModel.state.observe(this) { state -> render(state) }


        adapter = AllergiesAdapter(this)
        listView = findViewById(R.id.list_view)
        listView.adapter = adapter

        listView.onItemClickListener =
            AdapterView.OnItemClickListener {
                adapterView, view,index, id ->
                onItemClick(adapterView, view, index, id)

            }

        // The lambdas here do the wiring; the private onEmptyAddClick, onAddButtonClick and
        // onBackClick below repeat the same work.
        findViewById<View>(R.id.empty_add_button).setOnClickListener { BaseActivity.launchNewAllergy(this) }
        findViewById<View>(R.id.add_button).setOnClickListener { BaseActivity.launchNewAllergy(this) }
        findViewById<View>(R.id.back_button).setOnClickListener { onBackPressed() }

        // Sends ALLERGIES_VIEW on the action named by event_broadcast_action once per onCreate, so
        // it is sent again when the activity is recreated, for example on rotation.
        val bundle = Bundle().apply { putString(EVENT_KEY, ALLERGIES_VIEW)}
        val intent = Intent(getString(R.string.event_broadcast_action)).apply { putExtras(bundle) }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * The index points into the adapter's own list, which render fills in the order of the loaded
     * state, so the row's position gives the allergy whose id is opened.
     */
    fun onItemClick(adapterView: AdapterView<*>, view: View, index: Int, id: Long) {
        val items = adapter.allergies
        launchAllergy(this, items!![index].id)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onEmptyAddClick(view: View) {
        launchNewAllergy(this)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onAddButtonClick(view: View) {
        launchNewAllergy(this)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * OnError leaves the screen unchanged. An empty OnLoad list shows the empty view and hides the
     * card and list, and a non-empty one does the reverse and refills the adapter.
     */
    private fun render(state: AllergiesState) {
        when (state) {
            is AllergiesState.OnError -> {

            }
            is AllergiesState.OnLoad -> {
                if (state.allergies != null) {
                    if (state.allergies.isEmpty()) {
                        findViewById<View>(R.id.empty_view).visibility = View.VISIBLE;
                        findViewById<View>(R.id.list_card).visibility = View.GONE;
                        listView.visibility = View.GONE;
                    } else {
                        findViewById<View>(R.id.list_card).visibility = View.VISIBLE;
                        listView.visibility = View.VISIBLE;
                        findViewById<View>(R.id.empty_view).visibility = View.GONE;

                        // Clearing and refilling the adapter's existing list, then notifying it,
                        // keeps onItemClick indexing the same list object the rows were drawn
                        // from.
                        this@AllergiesActivity.adapter.allergies!!.clear();
                        this@AllergiesActivity.adapter.allergies!!.addAll(state.allergies)
                        this@AllergiesActivity.adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
    /**
     * A fresh load starts on the view model's dispatcher each time onReady is called, after the
     * base class has done its own handling.
     */
    override fun onReady() {
        super.onReady()

        // Loads the allergy list on the view model's scope
        viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.loadAllergies() }
    }
}
