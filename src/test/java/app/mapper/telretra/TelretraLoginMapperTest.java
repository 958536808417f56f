/*
 * Parses one login JSON with Gson into TelretraLoginWSModel and maps it to domain entities through
 * a TelretraLoginMapper built from a SubscriptionMapper and a TelretraLoginUserMapper. The first
 * test checks that each user field reaches its own getter, with gender "F" becoming FEMALE. The
 * second checks the subscription: every configured service becomes an item. Entries with clientid
 * and secret become SubscriptionKeyItem and webview entries become SubscriptionUrlItem. An item is
 * available only when its name is also in the services list.
 */
package app.mapper.telretra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.mapper.subscription.SubscriptionMapper;

import com.google.gson.Gson;
import com.telretra.app.data.network.model.silexapi.response.TelretraLoginWSModel;
import com.telretra.app.domain.model.subscription.SubscriptionDataItem;
import com.telretra.app.domain.model.subscription.subscriptionitem.SubscriptionKeyItem;
import com.telretra.app.domain.model.subscription.subscriptionitem.SubscriptionUrlItem;
import com.telretra.app.domain.model.telretra.TypeTelretraGender;
import com.telretra.app.domain.model.telretra.TypeTelretraService;
import com.telretra.app.domain.model.telretra.response.TelretraLoginEntity;
import com.telretra.app.domain.model.telretra.response.TelretraLoginUserEntity;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;

public class TelretraLoginMapperTest {

    /**
     * Three services are configured but only Tortavia and Deporte are listed under services, so
     * Fisioterapia is configured without being subscribed. Tortavia is the only entry with client
     * keys; the other two carry IsWebview and a url.
     */
    private static final String LOGIN = "{\"user\":{\"code\":\"C-1\",\"dni\":\"123A\",\"email\":\"ana@example.com\","
            + "\"name\":\"Ana\",\"surname\":\"Ruiz\",\"phone\":\"600111222\",\"gender\":\"F\",\"birthdate\":\"05/03/1990\","
            + "\"enterprise\":\"Acme\",\"creationDate\":\"2020-01-01\"},"
            + "\"subscription\":{\"services\":[\"Tortavia\",\"Deporte\"],\"configuration\":{"
            + "\"Tortavia\":{\"clientid\":\"id-1\",\"secret\":\"s-1\",\"externalmangement\":false},"
            + "\"Deporte\":{\"IsWebview\":true,\"url\":\"https://sport.example\"},"
            + "\"Fisioterapia\":{\"IsWebview\":true,\"url\":\"https://physio.example\"}}}}";

    private final TelretraLoginMapper mapper = new TelretraLoginMapper(new SubscriptionMapper(), new TelretraLoginUserMapper());

    @Test
    public void userFieldsLandInTheirOwnPlaces() {
        TelretraLoginUserEntity user = mapper.toDomain(new Gson().fromJson(LOGIN, TelretraLoginWSModel.class)).getUser();

        assertEquals("C-1", user.getCode());
        assertEquals("123A", user.getDni());
        assertEquals("ana@example.com", user.getEmail());
        assertEquals("Ana", user.getName());
        assertEquals("Ruiz", user.getSurname());
        assertEquals("600111222", user.getPhone());
        assertEquals(TypeTelretraGender.FEMALE, user.getGender());
        // Only the year is asserted, so the test does not depend on whether "05/03/1990" is read
        // day-first or month-first.
        assertEquals(1990, user.getBirthDate().get(Calendar.YEAR));
    }

    @Test
    public void configuredServicesBecomeKeyOrUrlItemsAvailableWhenSubscribed() {
        TelretraLoginEntity login = mapper.toDomain(new Gson().fromJson(LOGIN, TelretraLoginWSModel.class));
        List<SubscriptionDataItem> items = login.getSubscription().getConfiguration().configItems();

        // Three items, one per configuration entry, even though only two services are subscribed.
        assertEquals(3, items.size());
        // The item order is not asserted. Each item is checked by its service type, and the final
        // branch demands PHYSIOTHERAPY, so any unexpected type fails.
        for (SubscriptionDataItem item : items) {
            if (item.typeTelretraService() == TypeTelretraService.TORTAVIA) {
                SubscriptionKeyItem keys = (SubscriptionKeyItem) item.subscriptionItem();
                assertEquals("id-1", keys.getClientId());
                assertEquals("s-1", keys.getSecret());
                assertTrue(keys.isAvailable());
            } else if (item.typeTelretraService() == TypeTelretraService.SPORT) {
                assertEquals("https://sport.example", ((SubscriptionUrlItem) item.subscriptionItem()).getUrl());
                assertTrue(item.subscriptionItem().isAvailable());
            } else {
                assertEquals(TypeTelretraService.PHYSIOTHERAPY, item.typeTelretraService());
                // Fisioterapia has a configuration but is missing from services, so its item is
                // present yet unavailable.
                assertFalse(item.subscriptionItem().isAvailable());
            }
        }
    }
}
