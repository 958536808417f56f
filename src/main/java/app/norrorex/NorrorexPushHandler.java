/*
 * Turns a raw push JSON payload into a PushNotification by matching the payload's
 * organization.api_key against the subscription services held in the PreferencesStore.
 * isNorrorexMessage checks that the payload carries the required keys. buildNotification asks
 * resolveChannelInfo for a ChannelInfo, then titleOf and channelName swap fixed text in for empty
 * fields. extractApiKey is the one source of the key for the id, the channel lookup and the data
 * map, and it yields an empty string when the key cannot be read.
 */
package app.norrorex;

import android.content.Context;

import app.prefs.PreferencesStore;

import com.telretra.app.AppResources;
import com.telretra.app.data.network.model.pushnotification.NorrorexPushAttrs;
import com.telretra.app.domain.model.telretra.TypeTelretraService;
import com.telretra.app.domain.model.subscription.SubscriptionDataItem;
import com.telretra.app.domain.model.subscription.SubscriptionInfo;
import com.telretra.app.domain.model.subscription.subscriptionitem.SubscriptionKeyItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import notification.ChannelInfo;
import push.PushNotification;

import org.json.JSONObject;

import push.ParsedPush;

public class NorrorexPushHandler implements PushHandler {
    public static final String logTag = "e";
    public final Context context;
    public final PreferencesStore subscriptions;

    @javax.inject.Inject
    public NorrorexPushHandler(Context context, PreferencesStore preferencesStore) {
        this.context = context;
        this.subscriptions = preferencesStore;
    }

    @Override
    public PushNotification buildNotification(JSONObject rawPushPayload) {
        // A null payload does not throw on this path. extractApiKey catches the failure and
        // returns "", so the id becomes 123456, only a service with an empty client id can match,
        // and pushData returns null.
        ChannelInfo resolveChannelInfo = resolveChannelInfo(rawPushPayload);
        // Title, channel name, client id and channel title come from the resolved channel info.
        // The message text comes from a resource through getString, and the data map comes from
        // pushData.
        return new PushNotification(ParsedPush.NORROREX, buildNotificationId(rawPushPayload), titleOf(resolveChannelInfo), this.context.getString(AppResources.DrawableIds.push_message), channelName(resolveChannelInfo), resolveChannelInfo.getClientId(), resolveChannelInfo.getTitle(), AppResources.DimenIds.push_icon, pushData(rawPushPayload));
    }

    @Override
    public int buildIdFromString(String str) {
        // A null input throws NullPointerException with this message instead of failing inside
        // hashCode.
        Objects.requireNonNull(str, logTag + ": ERROR: buildIdFromString(): Input can not be null");
        // Masking with Integer.MAX_VALUE clears the sign bit, so the id is never negative. For
        // example, a hashCode of -1 becomes 2147483647. Equal strings always give equal ids, but
        // different keys can collide.
        return str.hashCode() & Integer.MAX_VALUE;
    }

    @Override
    public boolean isNorrorexMessage(JSONObject rawPushPayload) {
        if (rawPushPayload != null) {
            // True only when the payload holds every key in NorrorexPushAttrs.getAllKeys(). Extra
            // keys are allowed, and a null payload gives false.
            return new HashSet<>(toList(rawPushPayload.keys())).containsAll(new HashSet(NorrorexPushAttrs.getAllKeys()));
        }
        return false;
    }

    public final String channelName(ChannelInfo channelInfo) {
        // Only an exactly empty name is replaced by the fixed label; any other name is kept as it
        // is.
        return channelInfo.getName().equals("") ? "Channel medical chat" : channelInfo.getName();
    }

    public Map<String, String> pushData(JSONObject rawPushPayload) {
        if (rawPushPayload != null) {
            // The single entry is api_key, whose value is the extracted key, or "" when the
            // organization object or its api_key is absent.
            return MapUtils.singletonMap("api_key", extractApiKey(rawPushPayload));
        }
        return null;
    }

    public final int buildNotificationId(JSONObject rawPushPayload) {
        String extractApiKey = extractApiKey(rawPushPayload);
        // Every payload without a readable key gets the same id, 123456. Otherwise the id is the
        // masked hash of the key.
        return extractApiKey.isEmpty() ? 123456 : buildIdFromString(extractApiKey);
    }

    public final String titleOf(ChannelInfo channelInfo) {
        // An empty description falls back to the chat title resource; any other description is
        // used as the title.
        return channelInfo.getDescription().equals("") ? this.context.getString(AppResources.DrawableIds.chat_title) : channelInfo.getDescription();
    }

    public final String extractApiKey(JSONObject rawPushPayload) {
        try {
            // Catching Exception turns a null payload, a missing organization object and a missing
            // api_key into the same result, "".
            return rawPushPayload.getJSONObject("organization").getString("api_key");
        } catch (Exception unused) {
            return "";
        }
    }

    public final List<String> toList(Iterator<String> it) {
        ArrayList arrayList = new ArrayList();
        // Drains the iterator, so the caller cannot reuse it. Keys are kept in the order the
        // iterator yields them.
        it.forEachRemaining(arrayList::add);
        return arrayList;
    }

    public final ChannelInfo resolveChannelInfo(JSONObject rawPushPayload) {
        String extractApiKey = extractApiKey(rawPushPayload);
        ChannelInfo channelInfo = new ChannelInfo();
        // Subscription info is read from the store on every call, so each notification reflects
        // what is stored at that moment. A null result leaves every ChannelInfo field as
        // constructed.
        SubscriptionInfo subscriptionInfo = this.subscriptions.getSubscriptionInfo();
        if (subscriptionInfo != null) {
            // The loop does not stop at a match, so the last matching NORROREX service wins. With
            // no match, the ChannelInfo is returned as constructed.
            for (SubscriptionDataItem next : subscriptionInfo.getServices()) {
                if (next.typeTelretraService() == TypeTelretraService.NORROREX) {
                    // Precondition: every service of this type holds a SubscriptionKeyItem,
                    // because any other item type makes this cast throw ClassCastException.
                    SubscriptionKeyItem subscriptionKeyItem = (SubscriptionKeyItem) next.subscriptionItem();
                    // When the payload key is "", only a service whose client id is also empty
                    // matches.
                    if (subscriptionKeyItem.getClientId().equals(extractApiKey)) {
                        channelInfo.clientId = subscriptionKeyItem.getClientId();
                        channelInfo.name = next.name();
                        // Only the exact name "Norrorex" picks the standard title. Any other name
                        // picks the premium one.
                        if (next.name().equals("Norrorex")) {
                            channelInfo.title = this.context.getString(AppResources.DrawableIds.chat_title);
                            channelInfo.description = "Channel medical chat";
                        } else {
                            channelInfo.title = this.context.getString(AppResources.DrawableIds.chat_premium_title);
                            channelInfo.description = "Channel medical chat premium";
                        }
                    }
                }
            }
        }
        return channelInfo;
    }
}
