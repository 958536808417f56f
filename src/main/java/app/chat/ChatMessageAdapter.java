/*
 * Shows a chat conversation in a RecyclerView, one row per ChatMessage, and the message's integer
 * type picks both the layout and the binding. getItemViewType passes the type through,
 * onCreateViewHolder inflates a layout for it, and onBindViewHolder either formats a date header
 * inline or sends the row to the holder's text, image or file binder. The token given at
 * construction is appended as a jwt query parameter to every remote thumbnail, image and file URL.
 * Holder views come from findViewById and are null when a layout lacks them, so each binder checks
 * them first.
 */
package app.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.norrorex.chat.domain.entities.ChatMessage;
import com.norrorex.chat.presentation.common.views.BaseActivity;

import app.resources.ResourceIds;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public final class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.MessageViewHolder> {
    /**
     * Appended after "&jwt=" to remote thumbnail, full-image and file URLs; it is fixed for the
     * adapter's lifetime.
     */
    public final String authToken;
    public final Context context;
    /**
     * The adapter keeps the caller's list by reference and indexes positions straight into it.
     * Changes to the list therefore need the matching notify call on the adapter.
     */
    public final List<ChatMessage> messages;

    public ChatMessageAdapter(Context context, List<ChatMessage> messages, String authToken) {
        this.context = context;
        this.messages = messages;
        this.authToken = authToken;
    }

    /**
     * Returns the message's own type, so RecyclerView pools holders per type and passes the same
     * number to onCreateViewHolder.
     */
    @Override
    public final int getItemViewType(int i) {
        return this.messages.get(i).getType();
    }

    /**
     * Maps a view type to a layout. Text messages (0, 1) share their layouts with file messages
     * (6, 7). Types 2, 3, 4, 5 and 8 to 11 each get their own layout.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final MessageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int layoutId;
        switch (i) {
            case 0:
            case 6:
                layoutId = ResourceIds.Layouts.chatMessageType0;
                break;
            case 1:
            case 7:
                layoutId = ResourceIds.Layouts.chatMessageType1;
                break;
            case 2:
                layoutId = ResourceIds.Layouts.chatDate;
                break;
            case 3:
                layoutId = ResourceIds.Layouts.chatTyping;
                break;
            case 4:
                layoutId = ResourceIds.Layouts.chatImageType4;
                break;
            case 5:
                layoutId = ResourceIds.Layouts.chatImageType5;
                break;
            case 8:
                layoutId = ResourceIds.Layouts.chatTextType8;
                break;
            case 9:
                layoutId = ResourceIds.Layouts.chatTextType9;
                break;
            case 10:
                layoutId = ResourceIds.Layouts.chatMessageType10;
                break;
            case 11:
                layoutId = ResourceIds.Layouts.chatMessageType11;
                break;
            // Unknown types still need a holder, so they get a bare View. findViewById on it
            // yields null for every holder field, and onBindViewHolder's default branch binds
            // nothing.
            default:
                return new MessageViewHolder(new View(viewGroup.getContext()));
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        MessageViewHolder holder = new MessageViewHolder(view);
        // Only the typing row animates. The drawable is set once per holder, and start() is posted
        // to the view's queue so it runs after this method returns, not during inflation.
        if (i == 3) {
            ImageView imageView = holder.root.findViewById(ResourceIds.LayoutIds.typingIndicator);
            imageView.setImageResource(ResourceIds.ViewIds.typingAnimation);
            imageView.post(() -> {
                AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
                animationDrawable.start();
            });
        }
        return holder;
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final void onBindViewHolder(MessageViewHolder holder, int i) {
        ChatMessage message = this.messages.get(i);
        switch (message.getType()) {
            case 0:
            case 1:
                holder.bindTextMessage(message.getTime(), message.getStatus(), message.getString());
                return;
            // Date headers are bound inline: links are switched off and the millisecond timestamp
            // is formatted in the device locale as day, full month name and year.
            case 2:
                Long time = message.getTime();
                holder.messageText.setAutoLinkMask(0);
                holder.messageText.setText(new SimpleDateFormat("d MMMM, yyyy", Locale.getDefault()).format(time));
                return;
            // The typing row (3) and types 10 and 11 have static layouts, so nothing is bound;
            // unknown types end here too.
            case 3:
            case 10:
            case 11:
            default:
                return;
            case 4:
            case 5:
                holder.bindImageMessage(message.getTime(), message.getStatus(), message.getThumbUrl(), message.getImageUrl(), message.getImageWidth(), message.getImageHeight());
                return;
            case 6:
            case 7:
                holder.bindFileMessage(message.getTime(), message.getStatus(), message.getFileName(), message.getFileUrl(), message.getFileSize());
                return;
            // Types 8 and 9 are text without time or status. Passing nulls hides the time view
            // and, through bindStatus, the status icon.
            case 8:
            case 9:
                holder.bindTextMessage(null, null, message.getString());
                return;
        }
    }

    /**
     * Holds the optional child views of one row; which of them are non-null depends on the
     * inflated layout.
     */
    public final class MessageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView messageText;
        public final ProgressBar progressBar;
        public final View root;
        public final ImageView statusIcon;
        public final TextView timeText;

        public MessageViewHolder(View view) {
            super(view);
            this.root = view;
            this.messageText = view.findViewById(ResourceIds.LayoutIds.messageText);
            this.imageView = view.findViewById(ResourceIds.LayoutIds.image);
            this.timeText = view.findViewById(ResourceIds.LayoutIds.messageTime);
            this.statusIcon = view.findViewById(ResourceIds.LayoutIds.messageStatus);
            this.progressBar = view.findViewById(ResourceIds.LayoutIds.messageProgress);
        }

        /**
         * Appends the token to the full-size image URL and opens it in the shared image viewer
         * screen.
         */
        private void openImage(String str, View view) {
            String concat = TextConcat.concat(str, "&jwt=").append(ChatMessageAdapter.this.authToken).toString();
            BaseActivity.launchImageViewer(ChatMessageAdapter.this.context, concat);
        }

        /**
         * Status codes: null hides the icon and leaves the progress bar as it is. 0 shows the
         * progress bar and hides the icon. 1 to 3 hide the progress bar and show the matching
         * status drawable. Any other value returns without changing either view. Nothing happens
         * when the layout has no status icon.
         */
        public final void bindStatus(Integer num) {
            ImageView view;
            int i;
            ImageView imageView = this.statusIcon;
            if (imageView != null) {
                if (num != null) {
                    switch (num.intValue()) {
                        case 0: {
                            View progress = this.progressBar;
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            this.statusIcon.setVisibility(View.GONE);
                            return;
                        }
                        case 1: {
                            View progress = this.progressBar;
                            if (progress != null) {
                                progress.setVisibility(View.GONE);
                            }
                            view = this.statusIcon;
                            i = ResourceIds.ViewIds.messageStatus1;
                            break;
                        }
                        case 2: {
                            View progress = this.progressBar;
                            if (progress != null) {
                                progress.setVisibility(View.GONE);
                            }
                            view = this.statusIcon;
                            i = ResourceIds.ViewIds.messageStatus2;
                            break;
                        }
                        case 3: {
                            View progress = this.progressBar;
                            if (progress != null) {
                                progress.setVisibility(View.GONE);
                            }
                            view = this.statusIcon;
                            i = ResourceIds.ViewIds.messageStatus3;
                            break;
                        }
                        default:
                            return;
                    }
                    // Shared tail for cases 1 to 3: each case only chooses the drawable, and the
                    // icon is set and shown once here.
                    view.setImageResource(i);
                    this.statusIcon.setVisibility(View.VISIBLE);
                    return;
                }
                imageView.setVisibility(View.GONE);
            }
        }

        /**
         * A name without a dot opens the URL with a plain VIEW intent. Otherwise the text after
         * the last dot is looked up as a MIME type, so "scan.final.pdf" gives "pdf". If starting
         * the typed intent throws, the catch repeats the plain VIEW.
         */
        public final void openFile(String url, String fileName, View view) {
            Context context = ChatMessageAdapter.this.context;
            if (fileName == null || !fileName.contains(".")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
                return;
            }
            try {
                Intent viewIntent = new Intent();
                viewIntent.setAction("android.intent.action.VIEW");
                // String.split drops trailing empty parts. So "notes." yields the extension
                // "notes", and "." yields an empty array whose index -1 throws and lands in the
                // catch.
                String[] parts = fileName.split("\\.");
                String extension = parts[parts.length - 1];
                viewIntent.setDataAndType(Uri.parse(url), MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
                // Grants the receiving app read access to the data URI.
                viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(viewIntent);
            } catch (Exception e) {
                // Without a usable type, let the system pick a viewer for the plain URL
                Intent fallback = new Intent();
                fallback.setAction("android.intent.action.VIEW");
                fallback.setData(Uri.parse(url));
                context.startActivity(fallback);
            }
        }

        /**
         * Binds plain text with optional time and status. Nothing is bound when the layout has no
         * message text view.
         */
        public final void bindTextMessage(Long time, Integer status, String str) {
            if (this.messageText != null) {
                // 15 turns on every Linkify kind (web, email, phone, map). It must be set before
                // setText, because TextView applies the mask when the text is set.
                this.messageText.setAutoLinkMask(15);
                this.messageText.setTextIsSelectable(true);
                // Removes any row click listener, so only the text's own links and selection
                // respond to taps.
                this.root.setOnClickListener(null);
                this.messageText.setText(str);
                TextView textView = this.timeText;
                if (textView != null) {
                    // "HH:mm" gives a 24-hour time such as 14:05. A null time hides the view so a
                    // reused row shows no old time.
                    if (time != null) {
                        textView.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time));
                        this.timeText.setVisibility(View.VISIBLE);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                bindStatus(status);
            }
        }

        /**
         * Shows the file name with an optional size suffix. When a URL exists, the name is
         * underlined and a tap anywhere on the row opens the file. Links and selection are turned
         * off so taps reach the row listener.
         */
        public final void bindFileMessage(Long time, Integer status, String fileName, String fileUrl, Long fileSize) {
            MessageViewHolder holder;
            String authorizedUrl;
            if (this.messageText != null) {
                TextView textView = this.timeText;
                if (textView != null) {
                    if (time != null) {
                        textView.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time));
                        this.timeText.setVisibility(View.VISIBLE);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                bindStatus(status);
                this.messageText.setAutoLinkMask(0);
                this.messageText.setTextIsSelectable(false);
                this.root.setOnClickListener(null);
                // The suffix is " (" plus the formatted size plus ")" when a size is known, and
                // empty otherwise.
                String sizeText = fileSize != null ? " (" + FileSizes.format(fileSize.longValue()) + ")" : "";
                if (fileUrl != null) {
                    String concat = TextConcat.concat(fileUrl, "&jwt=").append(ChatMessageAdapter.this.authToken).toString();
                    // The name is HTML-escaped before it is wrapped in <u> markup, so a < or & in
                    // it shows as written instead of being read as markup by Html.fromHtml.
                    String safeName = fileName != null ? TextUtils.htmlEncode(fileName) : null;
                    this.messageText.setText(Html.fromHtml(TextConcat.concat("<u>", safeName, "</u>").append(sizeText).toString()));
                    // These copies stay effectively final so the click lambda below can capture
                    // them.
                    holder = this;
                    authorizedUrl = concat;
                } else {
                    // Without a URL the row stays plain text with no click action, since the
                    // listener was cleared above.
                    this.messageText.setText(TextConcat.concat(fileName, sizeText).toString());
                    return;
                }
            } else {
                return;
            }
            this.root.setOnClickListener(view -> {
                holder.openFile(authorizedUrl, fileName, view);
            });
        }

        /**
         * Needs an image view and all of thumbnail URL, full URL, width and height. If any is
         * missing nothing is bound, not even the time or status.
         */
        public final void bindImageMessage(Long time, Integer status, String thumbUrl, String imageUrl, Long width, Long height) {
            if (this.imageView != null && thumbUrl != null && imageUrl != null && width != null && height != null) {
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 200 dp in pixels; at density
                // 2.0 that is 400 px.
                int applyDimension = (int) TypedValue.applyDimension(1, 200.0f, ChatMessageAdapter.this.context.getResources().getDisplayMetrics());
                if (width.longValue() > 0 && height.longValue() > 0) {
                    this.imageView.getLayoutParams().width = applyDimension;
                    // The height keeps the source aspect ratio: an 800 by 600 image at 400 px wide
                    // gets 400 / 800 * 600 = 300 px. A width or height of zero or less skips this
                    // step, which would otherwise divide by zero, and keeps the current layout
                    // params.
                    this.imageView.getLayoutParams().height = (int) (((double) applyDimension) / width.doubleValue() * height.doubleValue());
                    this.imageView.requestLayout();
                }
                // A thumbnail whose trimmed, lower-cased value starts with "http" loads from the
                // network with the token appended. Any other value is loaded as a local file path.
                RequestBuilder<Drawable> load = thumbUrl.trim().toLowerCase(Locale.ROOT).startsWith("http")
                        ? Glide.with(ChatMessageAdapter.this.context).load(TextConcat.concat(thumbUrl, "&jwt=").append(ChatMessageAdapter.this.authToken).toString())
                        : Glide.with(ChatMessageAdapter.this.context).load(new File(thumbUrl));
                // Requests the thumbnail at the same 200 dp width used for the view.
                load.apply(RequestOptions.overrideOf(applyDimension, 0)).into(this.imageView);
                // A tap opens the full-size image URL, not the thumbnail.
                this.imageView.setOnClickListener(view -> {
                    openImage(imageUrl, view);
                });
                TextView textView = this.timeText;
                if (textView != null) {
                    if (time != null) {
                        textView.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time));
                        this.timeText.setVisibility(View.VISIBLE);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                bindStatus(status);
            }
        }
    }
}
