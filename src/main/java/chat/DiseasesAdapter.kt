/*
 * Lists diseases through RecordsAdapter, showing each disease's name and its description.
 */
package chat

import android.content.Context
import app.chat.RecordsAdapter
import com.norrorex.chat.domain.entities.Disease

class DiseasesAdapter(context: Context) : RecordsAdapter<Disease>(context, { it.name }, { it.description })
