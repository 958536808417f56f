/*
 * Runs one chat room. onCreate builds the list and the input, then asks ChatViewModel to load the
 * professional named by the extra; once it loads, onProfessional takes the room id and opens a
 * ChatConnection whose callbacks all go to the handlers object. The messages list is the adapter's
 * data and changes only on the main thread: through the handlers, sendText and file picks, after
 * which showMessages redraws it and scrolls to the end. Sent text, images and files appear at once
 * under a local id, and later socket messages or statuses carrying that id replace or update them.
 * onDestroy stops the timers and the socket.
 */
package com.norrorex.chat.presentation.features.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatMessageAdapter
import app.chat.ChatViewModel
import app.chat.ServiceLocator
import app.chat.getRoomId
import app.resources.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.norrorex.chat.domain.entities.ChatMessage
import com.norrorex.chat.domain.entities.Professional
import com.norrorex.chat.fcm.NorrorexFirebaseMessagingService
import com.norrorex.chat.presentation.common.views.BaseActivity
import com.norrorex.chat.presentation.events.CHAT_MESSAGE_SENT
import com.norrorex.chat.presentation.events.CHAT_VIEW
import com.norrorex.chat.presentation.events.EVENT_KEY
import java.io.File
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * The chat room with one professional (extra "doctorUserHash"): messages, images and files go
 * through the chat socket.
 */
class ChatActivity : BaseActivity() {

    /**
     * Each handler interface extends one ChatConnection callback type and adds the method this
     * screen implements. The single handlers object implements all ten, and onProfessional sets it
     * on every callback slot.
     */
    interface DisconnectHandler : ChatConnection.DisconnectCallback {
        fun onDisconnected()
    }

    interface ReadyHandler : ChatConnection.ReadyCallback {
        fun onReady()
    }

    interface MessageHandler : ChatConnection.MessageCallback {
        fun onMessage(message: JSONObject)
    }

    interface TypingHandler : ChatConnection.TypingCallback {
        fun onTyping(roomId: Int)
    }

    /**
     * This is the type set on roomIdCallback in onProfessional.
     */
    interface StopTypingHandler : ChatConnection.RoomIdCallback {
        fun onStopTyping(roomId: Int)
    }

    interface EnterRoomHandler : ChatConnection.EnterRoomCallback {
        fun onEnterRoom(roomId: Int)
    }

    interface MessageListHandler : ChatConnection.MessageListCallback {
        fun onMessageList(messages: JSONArray)
    }

    interface MessageStatusHandler : ChatConnection.MessageStatusCallback {
        fun onMessageStatus(status: JSONObject)
    }

    interface MessageDeletedHandler : ChatConnection.MessageDeletedCallback {
        fun onMessageDeleted(message: JSONObject)
    }

    interface RoomStatusHandler : ChatConnection.RoomDecisionCallback {
        fun onRoomStatus(roomId: Int, status: String)
    }

    private lateinit var viewModel: ChatViewModel
    /**
     * The connection is null until the professional has loaded and is created once, in
     * onProfessional.
     */
    private var connection: ChatConnection? = null
    private lateinit var adapter: ChatMessageAdapter
    private lateinit var recycler: RecyclerView
    private lateinit var input: EditText
    /**
     * This list backs the adapter directly, so every change must be followed by showMessages or
     * notifyDataSetChanged, on the main thread.
     */
    private val messages = ArrayList<ChatMessage>()
    private var professional: Professional? = null
    /**
     * Null until the professional loads, or whenever getRoomId gives null; sending, typing and
     * room filtering all need it.
     */
    private var roomId: Int? = null

    private val chatReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only broadcasts that carry a banned extra change anything: true disables send and
            // attach, and false enables them.
            if (intent.hasExtra("banned")) {
                setSendEnabled(!intent.getBooleanExtra("banned", false))
            }
        }
    }

    /** Socket events arrive on the socket's thread; each is handled on the main thread. */
    private val handlers = object : DisconnectHandler, ReadyHandler, MessageHandler, TypingHandler,
        StopTypingHandler, EnterRoomHandler, MessageListHandler, MessageStatusHandler,
        MessageDeletedHandler, RoomStatusHandler {
        // A disconnect disables sending until onReady or onEnterRoom enables it again.
        override fun onDisconnected() = runOnUiThread { setSendEnabled(false) }

        // This is the handler object's onReady, not BaseActivity's onReady, which this screen does
        // not override.
        override fun onReady() = runOnUiThread {
            setSendEnabled(true)
            // The room is entered again on every ready event, so a reconnect rejoins it. If the
            // room id is not known yet, nothing is emitted.
            roomId?.let { connection?.socket?.emit("enterRoom", it) }
        }

        override fun onMessage(message: JSONObject) = runOnUiThread {
            // optInt gives 0 when roomId is missing, and while this screen's roomId is null, every
            // message is dropped.
            if (message.optInt("roomId") != roomId) return@runOnUiThread
            val localId = message.optString("localId")
            // A match on either the local id or the server id lets the server's echo replace the
            // row sent here. For example, sendText adds a row with id u1, and a socket message
            // with localId u1 then takes its place at the same index instead of adding a second
            // row.
            val index = messages.indexOfFirst { it.id == localId || it.id == message.optString("id") }
            if (index >= 0) messages[index] = toChatMessage(message) else messages.add(toChatMessage(message))
            showMessages()
        }

        override fun onTyping(roomId: Int) = runOnUiThread {
            // There is at most one typing row (type 3), so a repeated typing event adds nothing.
            if (roomId == this@ChatActivity.roomId && messages.none { it.type == 3 }) {
                messages.add(ChatMessage(3, null, null, null))
                showMessages()
            }
        }

        override fun onStopTyping(roomId: Int) = runOnUiThread {
            // removeAll returns true only if a typing row was present, so the list redraws only
            // then.
            if (roomId == this@ChatActivity.roomId && messages.removeAll { it.type == 3 }) showMessages()
        }

        override fun onEnterRoom(roomId: Int) = runOnUiThread { setSendEnabled(true) }

        override fun onMessageList(messages: JSONArray) = runOnUiThread {
            // A full list replaces everything, including local rows and the typing row.
            this@ChatActivity.messages.clear()
            for (i in 0 until messages.length()) {
                this@ChatActivity.messages.add(toChatMessage(messages.getJSONObject(i)))
            }
            showMessages()
        }

        override fun onMessageStatus(status: JSONObject) = runOnUiThread {
            // The status is set on every row matching by local or server id, and the list redraws
            // without scrolling.
            messages.filter { it.id == status.optString("localId") || it.id == status.optString("id") }
                .forEach { it.status = status.optInt("status") }
            adapter.notifyDataSetChanged()
        }

        override fun onMessageDeleted(message: JSONObject) = runOnUiThread {
            if (messages.removeAll { it.id == message.optString("id") }) showMessages()
        }

        override fun onRoomStatus(roomId: Int, status: String) = runOnUiThread {
            // The room status text replaces the professional's title that onProfessional put
            // there.
            if (roomId == this@ChatActivity.roomId) findViewById<TextView>(R.id.chat_status).text = status
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.norrorex_activity_chat)
        input = findViewById(R.id.chat_input)
        recycler = findViewById(R.id.chat_messages)
        adapter = ChatMessageAdapter(this, messages, ServiceLocator.getTokenStore().jwt)
        // stackFromEnd keeps a short list at the bottom, next to the input.
        recycler.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        recycler.adapter = adapter
        findViewById<View>(R.id.chat_back).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.chat_send).setOnClickListener { sendText() }
        findViewById<View>(R.id.chat_attach).setOnClickListener {
            // Any openable file type can be picked, and the result comes back to onActivityResult
            // under PICK_FILE.
            startActivityForResult(
                Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), PICK_FILE
            )
        }
        findViewById<View>(R.id.chat_avatar).setOnClickListener {
            // Clicking the avatar does nothing until the professional has loaded.
            professional?.let { launchDoctorProfile(this, it.hash) }
        }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            // Typing is emitted once per burst, because typingSent stops repeats. Each keystroke
            // cancels the pending stop task and posts a new one TYPING_TIMEOUT later; for example,
            // keys at 0 s and 2 s send one typing event, and only the task posted at 2 s runs, at
            // 5 s.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val room = roomId ?: return
                val connection = connection ?: return
                // An empty field neither sends typing nor restarts the delay.
                if (!connection.connected || s.isNullOrEmpty()) return
                if (!connection.typingSent) {
                    connection.socket?.emit("typing", room)
                    connection.typingSent = true
                }
                connection.typingHandler.removeCallbacksAndMessages(null)
                connection.typingHandler.postDelayed(connection.StopTypingTask(room), TYPING_TIMEOUT)
            }
        })
        // Sending stays off until the socket reports that it is ready or that the room was
        // entered.
        setSendEnabled(false)
        // The receiver is registered here and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(chatReceiver, IntentFilter(getString(R.string.chat_broadcast_action)))
        sendEvent(CHAT_VIEW)
        // ServiceLocator.getSettings() serves as the ViewModel factory.
        viewModel = ViewModelProvider(this, ServiceLocator.getSettings())[ChatViewModel::class.java]
        viewModel.state.observe(this) { event ->
            when (event) {
                is ChatUiEvent.OnLoad -> onProfessional(event.professional)
                is ChatUiEvent.OnCheckRoomStatus -> findViewById<TextView>(R.id.chat_status).text = event.roomStatus.status
                is ChatUiEvent.OnReset -> finish()
            }
        }
        // A missing extra is sent as an empty hash.
        viewModel.onEvent(ChatCommand.Load(intent.getStringExtra("doctorUserHash") ?: ""))
    }

    private fun onProfessional(professional: Professional) {
        this.professional = professional
        findViewById<TextView>(R.id.chat_name).text = professional.name
        findViewById<TextView>(R.id.chat_status).text = professional.title
        Glide.with(this).load(professional.avatar).apply(RequestOptions.circleCropTransform())
            .into(findViewById<ImageView>(R.id.chat_avatar))
        // When getRoomId gives null, the room steps below are skipped, and sendText, typing and
        // file picks do nothing.
        roomId = professional.getRoomId()
        roomId?.let {
            // This room's pending-message notification is cleared now that its chat is open.
            NorrorexFirebaseMessagingService.hidePendingMessagesNotificationByRoom(this, it)
            viewModel.onEvent(ChatCommand.CheckRoomStatus(it))
        }
        // A later OnLoad updates the header and the room but keeps the existing connection.
        if (connection == null) {
            connection = ChatConnection(this).apply {
                disconnectCallback = handlers
                readyCallback = handlers
                messageCallback = handlers
                typingCallback = handlers
                roomIdCallback = handlers
                enterRoomCallback = handlers
                messageListCallback = handlers
                messageStatusCallback = handlers
                messageDeletedCallback = handlers
                roomDecisionCallback = handlers
                // connect runs only after every callback is set.
                connect()
            }
        }
    }

    private fun sendText() {
        val text = input.text.toString().trim()
        val room = roomId ?: return
        val connection = connection ?: return
        // Input that is only whitespace is dropped after trim. While disconnected nothing is sent,
        // and the text stays in the field.
        if (text.isEmpty() || !connection.connected) return
        // A fresh local id ties the sent row to the server's echo and to later status updates.
        val localId = UUID.randomUUID().toString()
        connection.sendStopTyping(room)
        connection.socket?.emit("message", text, room, localId, "string")
        // The row is added as type 1, the user's text, with status 0 before any reply, so it shows
        // at once.
        messages.add(ChatMessage(1, System.currentTimeMillis(), 0, text, id = localId))
        input.setText("")
        showMessages()
        sendEvent(CHAT_MESSAGE_SENT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A pick without data, or one made before the room is known, ends here; the request and
        // result codes are checked only after these early returns.
        val uri = data?.data ?: return
        val room = roomId ?: return
        val connection = connection ?: return
        if (requestCode != PICK_FILE || resultCode != RESULT_OK) return
        // Content types starting with image/ go as images; all others, including an unknown type,
        // go as files.
        val message = if (contentResolver.getType(uri)?.startsWith("image/") == true) {
            // The image is copied to a temp file in the cache directory, so its size can be read
            // and its path sent.
            val file = File.createTempFile("upload", ".img", cacheDir)
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            // inJustDecodeBounds reads only the width and height without allocating the bitmap.
            // For a file that cannot be decoded, both come back as -1.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.path, bounds)
            val metadata = JSONObject().put("width", bounds.outWidth).put("height", bounds.outHeight)
            // sendImage returns the message id or null, and on null no row is added.
            connection.sendImage(room, file.path, metadata.toString())?.let {
                // Type 5 is the user's image. The local file serves as both thumbnail and full
                // image until a socket message with this id replaces the row.
                ChatMessage(5, System.currentTimeMillis(), 0, null, file.path, file.path,
                    bounds.outWidth.toLong(), bounds.outHeight.toLong(), id = it)
            }
        } else {
            connection.sendFile(room, uri)?.let {
                // Type 7 is the user's file; the name is the URI's last path segment and the size
                // is recorded as 0.
                ChatMessage(7, System.currentTimeMillis(), 0, null, fileName = uri.lastPathSegment, fileSize = 0L, id = it)
            }
        }
        message?.let {
            messages.add(it)
            showMessages()
            sendEvent(CHAT_MESSAGE_SENT)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chatReceiver)
        connection?.let {
            // Pending typing and timeout tasks are cancelled so that none runs after the screen is
            // gone, and off removes the socket listeners before the disconnect.
            it.timeoutHandler.removeCallbacksAndMessages(null)
            it.typingHandler.removeCallbacksAndMessages(null)
            it.socket?.off()
            it.socket?.disconnect()
        }
    }

    private fun setSendEnabled(enabled: Boolean) {
        // Send and attach are always enabled or disabled together.
        findViewById<View>(R.id.chat_send).isEnabled = enabled
        findViewById<View>(R.id.chat_attach).isEnabled = enabled
    }

    private fun showMessages() {
        adapter.notifyDataSetChanged()
        // Scrolls to the last row, which is the newest message or the typing row.
        if (messages.isNotEmpty()) recycler.scrollToPosition(messages.size - 1)
    }

    private fun sendEvent(event: String) {
        // Each event name goes out as a local broadcast with the event broadcast action, under
        // EVENT_KEY.
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent(getString(R.string.event_broadcast_action)).putExtra(EVENT_KEY, event))
    }

    /**
     * A socket message as a row: the professional's on even types, the user's on odd ones.
     */
    private fun toChatMessage(json: JSONObject): ChatMessage {
        // A message not sent from the professional's hash counts as the user's, so before the
        // professional loads, every message counts as the user's.
        val mine = json.optString("fromUserHash") != professional?.hash
        // The base type is 0 for text, 4 for image and 6 for file, plus 1 for the user's. For
        // example, an image from the user becomes 5 and a file from the professional stays 6;
        // unknown types become text.
        val type = when (json.optString("type")) {
            "image" -> 4
            "file" -> 6
            else -> 0
        } + if (mine) 1 else 0
        // Only the user's rows keep a status. Missing numbers become 0 through optLong, and empty
        // URLs and names become null. The id is the localId when present, so rows sent here keep
        // matching their local id.
        return ChatMessage(
            type, json.optLong("createdAt"), if (mine) json.optInt("status") else null, json.optString("string"),
            json.optString("thumbUrl").ifEmpty { null }, json.optString("imageUrl").ifEmpty { null },
            json.optLong("width"), json.optLong("height"), json.optString("fileName").ifEmpty { null },
            json.optString("fileUrl").ifEmpty { null }, json.optLong("fileSize"),
            json.optString("localId").ifEmpty { json.optString("id") }
        )
    }

    companion object {
        /**
         * PICK_FILE is the request code that identifies the file pick in onActivityResult.
         */
        private const val PICK_FILE = 1
        /**
         * This is the delay in milliseconds from the last keystroke until the stop-typing task
         * runs.
         */
        private const val TYPING_TIMEOUT = 3000L
    }
}
