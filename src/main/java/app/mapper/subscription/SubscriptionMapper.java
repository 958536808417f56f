/*
 * Maps the sign-in subscription response to domain form. The services list passes through as it
 * is. Each configuration entry is parsed with Gson into a key or URL item, chosen by the entry's
 * name. Entries whose name is neither kind are dropped.
 */
package app.mapper.subscription;

import app.errors2.Mapper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telretra.app.data.network.model.telretra.response.subscription.TelretraLoginSubConfigItemKeysWSModel;
import com.telretra.app.data.network.model.telretra.response.subscription.TelretraLoginSubConfigItemUrlWSModel;
import com.telretra.app.data.network.model.telretra.response.subscription.TelretraLoginSubWSModel;
import com.telretra.app.domain.model.subscription.SubscriptionDataItem;
import com.telretra.app.domain.model.subscription.subscriptionitem.BaseSubscriptionItem;
import com.telretra.app.domain.model.subscription.subscriptionitem.SubscriptionKeyItem;
import com.telretra.app.domain.model.subscription.subscriptionitem.SubscriptionUrlItem;
import com.telretra.app.domain.model.telretra.TelretraServiceConstants;
import com.telretra.app.domain.model.telretra.TypeTelretraService;
import com.telretra.app.domain.model.telretra.response.subcription.TelretraLoginSubConfigEntity;
import com.telretra.app.domain.model.telretra.response.subcription.TelretraLoginSubEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Turns each "configuration" entry into a subscription item: key services (TortaVia, Norrorex) carry
 * client id and secret, URL services their URL. A configured service is available when "services"
 * names it.
 */
public class SubscriptionMapper extends Mapper<TelretraLoginSubWSModel, TelretraLoginSubEntity> {

    /**
     * One Gson instance is reused for every entry.
     */
    private final Gson gson = new Gson();

    @Inject
    public SubscriptionMapper() {
    }

    @Override
    public TelretraLoginSubEntity toDomain(TelretraLoginSubWSModel remote) {
        // A null response maps to null, not to an empty entity.
        if (remote == null) {
            return null;
        }
        // A missing services list becomes empty, so every configured item is then unavailable. The
        // same list, or the empty one, is passed on in the entity.
        List<String> services = remote.getServices() != null ? remote.getServices() : new ArrayList<>();
        List<SubscriptionDataItem> items = new ArrayList<>();
        if (remote.getConfiguration() != null) {
            // Items come out in the configuration map's own iteration order.
            for (Map.Entry<String, JsonElement> entry : remote.getConfiguration().entrySet()) {
                String name = entry.getKey();
                // Availability is an exact, case-sensitive match of the configuration key against
                // services. With keys X and Y and services [X], X is available and Y is not.
                boolean available = services.contains(name);
                BaseSubscriptionItem item = null;
                // The key check runs first, so a name that both tests accept becomes a key item.
                if (TelretraServiceConstants.isKeyService(name)) {
                    TelretraLoginSubConfigItemKeysWSModel keys = gson.fromJson(entry.getValue(), TelretraLoginSubConfigItemKeysWSModel.class);
                    item = new SubscriptionKeyItem(available, keys.getClientId(), keys.getSecret());
                } else if (TelretraServiceConstants.isUrlService(name)) {
                    TelretraLoginSubConfigItemUrlWSModel url = gson.fromJson(entry.getValue(), TelretraLoginSubConfigItemUrlWSModel.class);
                    item = new SubscriptionUrlItem(available, url.getUrl());
                }
                // An unrecognised name leaves item null and is skipped, though it stays in the
                // services list if named there.
                if (item != null) {
                    items.add(new SubscriptionDataItem(name, TypeTelretraService.getTypeValue(name), item));
                }
            }
        }
        return new TelretraLoginSubEntity(new TelretraLoginSubConfigEntity(items), services);
    }

    @Override
    public TelretraLoginSubWSModel toRemote(TelretraLoginSubEntity domain) {
        return null;
    }
}
