/*
 * Lists allergies with each one's title and details; the allergies property exposes the shared
 * item list.
 */
package app

import android.content.Context
import app.chat.RecordsAdapter
import com.norrorex.chat.domain.entities.Allergy

class AllergiesAdapter(context: Context) : RecordsAdapter<Allergy>(context, { it.title }, { it.details }) {
    val allergies: MutableList<Allergy>?
        get() = items
}
