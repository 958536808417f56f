/*
 * Feeds a list of professionals to a ListView-style widget, turning each entry into a chat row
 * with avatar, presence icon, unread badge, last-message preview and a relative timestamp. getView
 * inflates a row once, caches its child views in a ViewHolder stored as the view's tag, and calls
 * bind for every position, so bind must set every field again for recycled rows. The row at
 * selectedPosition is replaced by an empty view of its own type. Row taps go to the
 * ProfessionalClickListener, while an avatar tap opens the professional's profile screen.
 */
package app.chat

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.chat.utils.DateUtils
import app.resources.ResourceIds
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.norrorex.chat.domain.entities.LastMessage
import com.norrorex.chat.domain.entities.Professional
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ProfessionalsAdapter(
    private val context: Context,
    private val listener: ProfessionalClickListener
) : BaseAdapter() {

    /**
     * Index of the row to blank out; -1 matches no position, so every row renders. A new value
     * shows up on the next getView pass.
     */
    var selectedPosition = -1

    /**
     * Two types keep the blank view of the selected row apart from real rows: the list hands a
     * convertView back only to rows of the same type, so the tag cast in getView finds a
     * ViewHolder.
     */
    override fun getViewTypeCount(): Int {
        return 2;
    }

    var professionals: ArrayList<Professional>? = null
    /**
     * When false, bind treats every status as unknown and shows the default presence icon.
     */
    var showStatus = false

    override fun getItemViewType(position: Int): Int {
        return if (position == selectedPosition) 1 else 0
    }

    override fun getCount(): Int {
        // A null list counts as empty, so getView is not asked for any row and the !! in getView
        // is not reached.
        return professionals?.size ?: 0
    }

    override fun getItem(position: Int): Any? {
        return professionals?.get(position)
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so they shift when the list is reordered and do not identify a
        // professional.
        return position.toLong()
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val type = getItemViewType(position)
        // The selected position is not rendered
        if (type == 1) return convertView ?: View(context)
        val holder: ViewHolder
        // A new row inflates the layout and looks up its views once; a recycled row reuses the
        // holder from its tag.
        val view: View = if (convertView == null) {
            holder = ViewHolder()
            val inflater = LayoutInflater.from(context)
            inflater.inflate(ResourceIds.ResourceGroupL.Q0, parent, false).apply {
                holder.root = this
                holder.avatarView = findViewById(ResourceIds.LayoutIds.K1)
                findViewById<TextView>(ResourceIds.LayoutIds.e2)
                holder.statusView = findViewById(ResourceIds.LayoutIds.N1)
                holder.nameView = findViewById(ResourceIds.LayoutIds.a6)
                holder.titleView = findViewById(ResourceIds.LayoutIds.L1)
                holder.lastMessageView = findViewById(ResourceIds.LayoutIds.I1)
                holder.timeView = findViewById(ResourceIds.LayoutIds.G1)
                holder.unreadView = findViewById(ResourceIds.LayoutIds.J1)
                holder.offlineIcon = findViewById(ResourceIds.LayoutIds.i3)
                tag = holder
            }
        } else {
            holder = convertView.tag as ViewHolder
            convertView
        }
        holder.bind(professionals!!.get(position))
        return view
    }


    /**
     * Inner so bind can read context, showStatus and listener from the adapter.
     */
    inner class ViewHolder {

        lateinit var root: View

        lateinit var avatarView: ImageView

        lateinit var nameView: TextView

        lateinit var titleView: TextView

        lateinit var statusView: ImageView

        lateinit var unreadView: TextView

        lateinit var lastMessageView: TextView

        lateinit var timeView: TextView

        lateinit var offlineIcon: ImageView

        fun bind(item: Professional) {

            // Maps status text to 0 online, 1 busy, 2 offline and -1 unknown; for example "busy"
            // gives 1 and the W1 icon, while "offline" and unknown text both fall to S1.
            val status =
                if (showStatus) {
                    when (item.status) {
                        "online" -> 0
                        "busy" -> 1
                        "offline" -> 2
                        else -> -1
                    }
                } else -1

            statusView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    when (status) {
                        0 -> ResourceIds.ViewIds.U1
                        1 -> ResourceIds.ViewIds.W1
                        else -> ResourceIds.ViewIds.S1
                    }
                )
            )

            // A missing avatar makes the view INVISIBLE, which keeps its space so the text does
            // not shift; a present one is loaded by Glide and cropped to a circle.
            item.avatar?.let {
                Glide.with(context).load(it).apply(RequestOptions.circleCropTransform())
                    .into(avatarView)
                avatarView.visibility = View.VISIBLE
            } ?: run {
                avatarView.visibility = View.INVISIBLE
            }

            nameView.text = item.name
            titleView.text = item.title
            var pending = item.getPendingMessages()

            // Only a positive count is shown, e.g. 3 pending displays "3"; zero or less hides the
            // badge.
            if (pending > 0) {
                unreadView.text = "$pending"
                unreadView.visibility = View.VISIBLE
            } else {
                unreadView.visibility = View.INVISIBLE
            }

            val lastMessage: LastMessage? = item.room?.last_message

            // Each branch sets both the text and the left drawable, so a recycled row never keeps
            // the previous message's icon.
            if (lastMessage != null) {
                when (lastMessage.type) {
                    "string" -> {
                        lastMessageView.text = lastMessage.string
                        // Messages sent by the professional carry no icon; for other senders the
                        // icon follows status 1, 2 or 3, and any other value uses g2.
                        if (lastMessage.fromUserHash == item.hash) {
                            lastMessageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        } else {
                            lastMessageView.setCompoundDrawablesWithIntrinsicBounds(
                                when (lastMessage.status) {
                                    1 -> ResourceIds.ViewIds.x2
                                    2 -> ResourceIds.ViewIds.h2
                                    3 -> ResourceIds.ViewIds.i2
                                    else -> ResourceIds.ViewIds.g2
                                }, 0, 0, 0
                            )
                        }
                    }
                    "file"   -> {
                        lastMessageView.text = context.getString(ResourceIds.ResourceGroupP.m1)
                        lastMessageView.setCompoundDrawablesWithIntrinsicBounds(ResourceIds.ViewIds.Y1, 0, 0, 0)
                    }
                    "image"  -> {
                        lastMessageView.text = context.getString(ResourceIds.ResourceGroupP.B1)
                        lastMessageView.setCompoundDrawablesWithIntrinsicBounds(ResourceIds.ViewIds.Q1, 0, 0, 0)
                    }
                    else     -> {
                        lastMessageView.text = ""
                        lastMessageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }
                lastMessageView.visibility = View.VISIBLE
            } else {
                lastMessageView.visibility = View.GONE
            }

            // Time text is tinted M1 while messages are pending and F1 otherwise.
            timeView.setTextColor(
                if (item.getPendingMessages() > 0) {
                    ContextCompat.getColor(context, ResourceIds.Strings.M1)
                } else {
                    ContextCompat.getColor(context, ResourceIds.Strings.F1)
                }
            )

            // The timestamp is parsed with a numeric zone offset; unparsable text becomes null,
            // and a null createdAt leaves the time empty.
            val createdAt = lastMessage?.createdAt
            timeView.text = createdAt?.let {
                val createdAtDate = try {
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZZ",
                        Locale.getDefault()
                    ).parse(it)
                } catch (e: ParseException) {
                    e.printStackTrace();null
                }
                // A message from today shows only hours and minutes; older ones fall through to
                // the yesterday check and then a dd/MM/yy date.
                if (DateUtils.isToday(createdAtDate)) {
                    DateUtils.format(createdAt, "HH:mm")
                } else {
                    val createdAtDate = try {
                        SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ssZZ",
                            Locale.getDefault()
                        ).parse(createdAt)
                    } catch (e: ParseException) {
                        e.printStackTrace();null
                    }
                    // Messages from yesterday show a label instead of the date
                    if (createdAtDate?.let {
                        // Yesterday is found by subtracting one day, which also rolls the year
                        // back on the first day of a year, so comparing both YEAR and DAY_OF_YEAR
                        // picks the right day.
                        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR,  -1) }
                        val createdAtCal = Calendar.getInstance().apply {
                            time = try {
                                SimpleDateFormat(
                                    "yyyy-MM-dd'T'HH:mm:ssZZ",
                                    Locale.getDefault()
                                ).parse(createdAt)
                            } catch (e: ParseException) {
                                e.printStackTrace();null
                            }
                        }

                        yesterday.get(Calendar.YEAR) == createdAtCal.get(Calendar.YEAR) && yesterday.get(
                            Calendar.DAY_OF_YEAR
                        ) == createdAtCal.get(Calendar.DAY_OF_YEAR)
                    } == true) {
                        context.getString(ResourceIds.ResourceGroupP.Y2)
                    } else {
                        // Reached when the date is not yesterday or could not be parsed, e.g. a
                        // message two days old.
                        DateUtils.format(createdAt, "dd/MM/yy")
                    }
                }
            } ?: ""

            // The offline icon depends only on is_available, not on showStatus.
            if (!item.is_available) {
                offlineIcon.visibility = View.VISIBLE
            } else {
                offlineIcon.visibility = View.INVISIBLE
            }


            // Listeners are replaced on every bind, so a recycled row reports its current item.
            root.setOnClickListener {
                listener.onClick(item)
            }

            avatarView.setOnClickListener {
                // Tapping the avatar opens the profile screen with the professional's hash and
                // does not reach the row listener.
                context.startActivity(
                    Intent(context, DoctorProfileActivity::class.java)
                        .putExtra(DoctorProfileActivity.EXTRA_PROFESSIONAL_HASH, item.hash)
                )
            }
        }

    }

    /**
     * Receives taps on a whole row, with the bound Professional.
     */
    interface ProfessionalClickListener {
        fun onClick(item: Professional)
    }

}
