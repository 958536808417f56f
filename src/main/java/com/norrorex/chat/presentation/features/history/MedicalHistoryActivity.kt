/*
 * Shows the medical history menu: it sets a titled bar, loads the layout, sends a view event by
 * local broadcast and fills a list of options, each opening one record screen. A click's list
 * position is the only link between a row and its screen, so the adapter's row order and the
 * screens list must stay in step.
 */
package com.norrorex.chat.presentation.features.history

import android.content.Intent
import android.os.Bundle
import android.widget.ListView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.chat.OptionsAdapter
import app.chat.TitledView
import app.resources.R
import com.norrorex.chat.presentation.common.views.TitleBarBaseActivity
import com.norrorex.chat.presentation.events.EVENT_KEY
import com.norrorex.chat.presentation.events.MEDICAL_HISTORY_VIEW
import com.norrorex.chat.presentation.features.allergies.AllergiesActivity
import com.norrorex.chat.presentation.features.diseases.DiseasesActivity
import com.norrorex.chat.presentation.features.medications.MedicationsActivity
import com.norrorex.chat.presentation.features.prescriptions.PrescriptionsListActivity
import com.norrorex.chat.presentation.features.reports.ReportsActivity

/**
 * The menu of the user's medical history, one row per record kind.
 */
class MedicalHistoryActivity : TitleBarBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBar(TitledView(this, getString(R.string.norrorex_medical_history_title)))
        setContentView(R.layout.norrorex_activity_medical_history)
        // This runs on every onCreate, so a recreated activity, after rotation for instance,
        // reports the view event again.
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent(getString(R.string.event_broadcast_action)).putExtra(EVENT_KEY, MEDICAL_HISTORY_VIEW)
        )
        // A click at position p opens screens[p]; position 2 opens MedicationsActivity, and only
        // positions 0 to 4 have a screen.
        val screens = listOf(
            AllergiesActivity::class.java,
            DiseasesActivity::class.java,
            MedicationsActivity::class.java,
            ReportsActivity::class.java,
            PrescriptionsListActivity::class.java
        )
        findViewById<ListView>(R.id.options_list).apply {
            adapter = OptionsAdapter(this@MedicalHistoryActivity)
            setOnItemClickListener { _, _, position, _ ->
                startActivity(Intent(this@MedicalHistoryActivity, screens[position]))
            }
        }
    }
}
