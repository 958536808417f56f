/*
 * Lists the user's professionals from ProfessionalsViewModel in a ListView and reports loads and
 * unread counts to an optional listener. A row click asks that listener whether to open
 * ChatActivity, passing the professional's hash as the "doctorUserHash" extra. Each OnLoad state
 * replaces the adapter's rows, toggles the empty view and notifies the listener. The view model is
 * created in onCreateView and reloaded in onResume, which relies on onCreateView having set it
 * first.
 */
package com.norrorex.chat.presentation.features.professionals

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.chat.ProfessionalsAdapter
import app.chat.ProfessionalsState
import app.chat.ProfessionalsViewModel
import app.chat.ServiceLocator
import app.chat.getPendingMessages
import app.resources.R
import com.norrorex.chat.domain.entities.Professional
import com.norrorex.chat.presentation.common.PresentationConstants
import com.norrorex.chat.presentation.features.chat.ChatActivity

/**
 * The professionals of the user's service; a row opens the chat with that professional, its
 * avatar the professional's profile.
 */
@Keep
class ProfessionalListFragment : Fragment() {

    /**
     * Optional: with no listener, clicks always open the chat and the load callbacks are skipped.
     */
    private var listener: ProfessionalListListener? = null
    private lateinit var viewModel: ProfessionalsViewModel
    private lateinit var adapter: ProfessionalsAdapter

    fun setProfessionalListListener(listener: ProfessionalListListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.norrorex_fragment_professional_list, container, false)
        val emptyView = view.findViewById<View>(R.id.professional_empty)
        adapter = ProfessionalsAdapter(requireContext(), object : ProfessionalsAdapter.ProfessionalClickListener {
            override fun onClick(item: Professional) {
                // A null listener makes this true, so the chat opens; a listener returning false
                // keeps the user on the list.
                val open = listener?.onProfessionalClick(
                    item.id, item.speciality?.name, item.status == PresentationConstants.DOCTOR_STATUS_ONLINE
                ) ?: true
                if (open) {
                    startActivity(Intent(requireContext(), ChatActivity::class.java).putExtra("doctorUserHash", item.hash))
                }
            }
        })
        view.findViewById<ListView>(R.id.professional_list).adapter = adapter
        // The view model is scoped to the fragment, so it outlives a recreated view; its factory
        // comes from ServiceLocator.
        viewModel = ViewModelProvider(this, ServiceLocator.getSettings())[ProfessionalsViewModel::class.java]
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not stack observers.
        viewModel.professionals.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ProfessionalsState.OnLoad -> {
                    // A fresh copy keeps the adapter from sharing the state's list.
                    adapter.professionals = ArrayList(state.professionals)
                    adapter.notifyDataSetChanged()
                    // The empty view also shows on Error, so it covers both no professionals and a
                    // failed load.
                    emptyView.visibility = if (state.professionals.isEmpty()) View.VISIBLE else View.GONE
                    listener?.onListLoaded()
                    // Pending counts of 2, 0 and 3 give an unread total of 5.
                    listener?.onUnreadMessageCountChange(state.professionals.sumOf { it.getPendingMessages() })
                }
                is ProfessionalsState.Error -> emptyView.visibility = View.VISIBLE
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so coming back from a chat refreshes the rows and unread
        // counts.
        viewModel.loadProfessionals()
    }
}
