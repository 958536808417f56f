/*
 * Shows one professional's profile. On creation it sets a title bar with an empty title, inflates
 * the layout, broadcasts a profile-view event, and observes a ProfessionalViewModel before asking
 * it for the professional named by the hash extra. A loaded professional fills the text fields and
 * a round avatar, and the idle state closes the screen.
 */
package app.chat

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.resources.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.norrorex.chat.presentation.common.views.TitleBarBaseActivity
import com.norrorex.chat.presentation.events.EVENT_KEY
import com.norrorex.chat.presentation.events.PROFESSIONAL_PROFILE_VIEW
import com.norrorex.chat.presentation.features.professional.ProfessionalViewAction

/**
 * A professional's profile, read from the cached list.
 */
class DoctorProfileActivity : TitleBarBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBar(TitledView(this, ""))
        setContentView(R.layout.norrorex_activity_doctor_profile)
        // The event goes through LocalBroadcastManager, so only receivers in this app's process
        // see it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent(getString(R.string.event_broadcast_action)).putExtra(EVENT_KEY, PROFESSIONAL_PROFILE_VIEW)
        )
        // The provider keeps one view model per activity across configuration changes.
        val viewModel = ViewModelProvider(this, ServiceLocator.getSettings())[ProfessionalViewModel::class.java]
        viewModel.state.observe(this) { action ->
            when (action) {
                is ProfessionalViewAction.ProfessionalLoaded -> with(action.professional) {
                    setTitle(name)
                    findViewById<TextView>(R.id.profile_name).text = name
                    findViewById<TextView>(R.id.profile_title).text = title
                    findViewById<TextView>(R.id.profile_speciality).text = speciality?.name
                    // Joins only the non-null parts with a space: a license named A with number
                    // 123 shows "A 123", and without a number it shows just "A".
                    findViewById<TextView>(R.id.profile_license).text = listOfNotNull(license?.name, collegiate_number).joinToString(" ")
                    findViewById<TextView>(R.id.profile_overview).text = overview
                    Glide.with(this@DoctorProfileActivity).load(avatar).apply(RequestOptions.circleCropTransform())
                        .into(findViewById<ImageView>(R.id.profile_avatar))
                }
                is ProfessionalViewAction.ProfessionalIdle -> finish()
            }
        }
        // Loading is requested after the observer is registered; a missing extra is passed on as
        // an empty hash.
        viewModel.loadProfessional(intent.getStringExtra(EXTRA_PROFESSIONAL_HASH) ?: "")
    }

    companion object {
        const val EXTRA_PROFESSIONAL_HASH = "professional_hash"
    }
}
