/*
 * Holds the subscribed services as one lazily created shared instance, which initValue can also
 * replace outright. initSubscriptionInfo copies the configured items from a login subscription
 * into the list. loadIndexesServices must then run to rank and sort that list and to build the
 * clientId-to-position map that getSelectedNorrorexService reads; updateIndexesNorrorex can supply
 * that map instead. Lookups by type scan the list in order and use the first match, while the
 * occurrence methods return every matching position. Stored positions are list indexes, so they
 * hold only until the list is reloaded or re-sorted.
 */
package com.telretra.app.domain.model.subscription;

import android.util.Log;

import com.telretra.app.domain.model.telretra.TypeTelretraService;
import com.telretra.app.domain.model.telretra.response.subcription.TelretraLoginSubEntity;
import com.telretra.app.domain.model.subscription.subscriptionitem.BaseSubscriptionItem;
import com.telretra.app.domain.model.subscription.subscriptionitem.SubscriptionKeyItem;
import com.telretra.app.domain.model.subscription.subscriptionitem.SubscriptionUrlItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscriptionInfo implements Serializable {
    /**
     * Maps each NORROREX item's clientId to its position in services; it stays null until
     * loadIndexesServices or updateIndexesNorrorex sets it.
     */
    private Map<String, Integer> indexesClientIdMedicalChat;
    /**
     * The client id chosen with setSelectedClientIdNorrorex; when it is empty, the first map entry
     * is used instead.
     */
    private String selectedClientIdMedicalChat;
    private final String TAG = "SubscriptionInfo";
    /**
     * Final and refilled in place, so a list reference obtained from getServices keeps showing the
     * current contents.
     */
    private final List<SubscriptionDataItem> services;

    private static SubscriptionInfo instance;
    private SubscriptionInfo() {
        services = new ArrayList<>();
    }

    /**
     * Synchronized so that concurrent first calls cannot create two separate instances.
     */
    public static synchronized SubscriptionInfo getInstance() {
        if (instance == null) {
            instance = new SubscriptionInfo();
        }

        return instance;
    }
    /**
     * Later getInstance calls return subInfo; passing null makes the next getInstance create a
     * fresh empty instance.
     */
    public static void initValue(SubscriptionInfo subInfo) {instance = subInfo;}

    public void initSubscriptionInfo(TelretraLoginSubEntity subEntity) {
        if (subEntity == null) {
            Log.e(TAG, TAG + ": initSubscriptionInfo(): <subEntity> is NULL");
            return;
        }

        // The check uses the parsed type names, but the copy takes the configuration items, so an
        // empty type list leaves the previous contents untouched.
        if (subEntity.getServices().isEmpty())
            Log.w(TAG, TAG + ": initSubscriptionInfo(): <subEntity>: Services list is empty");
        else {
            // Clearing first stops a repeated login from appending duplicate items.
            services.clear();
            services.addAll(subEntity.getConfiguration().configItems());
        }
    }
    /**
     * Returns the live list rather than a copy, so changes made by the caller affect this
     * instance.
     */
    public List<SubscriptionDataItem> getServices() {return services;}

    private boolean checkServiceIsAvailable(TypeTelretraService typeService) {

        if (services.isEmpty()) return false;

        for (SubscriptionDataItem item : services) {

            // Only the first item of the given type decides; later items of the same type are
            // ignored.
            if (item.typeTelretraService() == typeService)
                return item.subscriptionItem().isAvailable();
        }

        return false;
    }

    /**
     * Returns null, and logs an error, when the list is empty or no item has the type.
     */
    private BaseSubscriptionItem getSubscriptionItemByKey(TypeTelretraService typeService) {
        if (services.isEmpty()) {
            Log.e(TAG, TAG + "getSubscriptionItemByKey(): services list is empty");

            return null;
        }

        for (SubscriptionDataItem item : services) {
            if (item.typeTelretraService() == typeService)
                return item.subscriptionItem();
        }

        Log.e(TAG, TAG + "getSubscriptionItemByKey(): Not found any service with key: " +
                typeService);

        return null;

    }

    public SubscriptionKeyItem getTortavia() {

        BaseSubscriptionItem subItem = getSubscriptionItemByKey(TypeTelretraService.TORTAVIA);

        // A null from the lookup passes through the cast; an item of another subclass throws
        // ClassCastException.
        return (SubscriptionKeyItem) subItem;
    }

    public SubscriptionUrlItem getPhysiotherapy() {

        BaseSubscriptionItem subItem = getSubscriptionItemByKey(TypeTelretraService.PHYSIOTHERAPY);

        return (SubscriptionUrlItem) subItem;
    }


    public SubscriptionUrlItem getSport() {

        BaseSubscriptionItem subItem = getSubscriptionItemByKey(TypeTelretraService.SPORT);

        return (SubscriptionUrlItem) subItem;
    }

    private Integer getFirstItemIndexesClientIdMedicalChat() {
        // HashMap iteration order is unspecified, so the first entry is not necessarily the lowest
        // position; an empty map makes next() throw NoSuchElementException.
        Map.Entry<String, Integer> firstEntry = indexesClientIdMedicalChat.entrySet().iterator().next();

        return firstEntry.getValue();
    }

    public SubscriptionKeyItem getSelectedNorrorexService() {
        int indexNorrorexService;

        // Example: with the map {A: 1, B: 3} and "B" selected, the result is 3; with "C" selected,
        // the lookup misses and the first entry is used.
        if (indexesClientIdMedicalChat.size() == 1 || selectedClientIdMedicalChat.isEmpty()) {
            indexNorrorexService = getFirstItemIndexesClientIdMedicalChat();
        } else {
            Integer value = indexesClientIdMedicalChat.get(selectedClientIdMedicalChat);
            indexNorrorexService = (value != null) ? value : getFirstItemIndexesClientIdMedicalChat();
        }
        // The index is a position in services, so it is valid only while the list keeps the order
        // that loadIndexesServices produced.
        return (SubscriptionKeyItem) services.get(indexNorrorexService).subscriptionItem();
    }

    public boolean isTortaViaAvailable() {
        return checkServiceIsAvailable(TypeTelretraService.TORTAVIA);
    }

    /**
     * Positions are collected in ascending order, and the result is empty when the type is absent.
     */
    public List<Integer> checkOccurrencesServicesByKey(TypeTelretraService typeService) {
        List<Integer> result = new ArrayList<>();

        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).typeTelretraService() == typeService)
                result.add(i);
        }

        if (!result.isEmpty()) Collections.sort(result);

        return result;
    }

    public List<Integer> checkOccurrencesServiceOnlineDoctor() {
        List<Integer> result = new ArrayList<>();

        for (int i = 0; i < services.size(); i++) {
            // Matches any item whose type reports isOnlineDoctor, so the positions can belong to
            // several different types.
            if (services.get(i).typeTelretraService().isOnlineDoctor()) {
                // Collects the item's position in services.
                result.add(i);
            }
        }

        if (!result.isEmpty()) Collections.sort(result);

        return result;
    }

    /**
     * True when at least two online-doctor items exist; for example, positions [1, 4] give true
     * and [2] gives false.
     */
    public boolean checkLoadMainOnlineDoctorOption() {
        List<Integer> occurrences = checkOccurrencesServiceOnlineDoctor();

        return occurrences.size() >= 2;
    }

    public List<Integer> checkOccurrencesServiceTraining() {
        List<Integer> result = new ArrayList<>();

        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).typeTelretraService().isTraining()) {
                result.add(i);
            }
        }

        if (!result.isEmpty()) Collections.sort(result);

        return result;
    }

    /**
     * Same rule as the online-doctor check, applied to the training types.
     */
    public boolean checkLoadMainTrainingOption() {
        List<Integer> occurrences = checkOccurrencesServiceTraining();

        return occurrences.size() >= 2;
    }

    /**
     * Changes only the key used for the lookup; the clientId map stays as it is.
     */
    public void setSelectedClientIdNorrorex(String clientIdNorrorex) {
        selectedClientIdMedicalChat = clientIdNorrorex;
    }

    /**
     * Two passes. First, fixed ranks are assigned and the list is sorted. Then each type is
     * renumbered to its position. Example: SPORT, NORROREX "Norrorex", ECOMMERCE get ranks 5, 2, 0.
     * After sorting they become ECOMMERCE, NORROREX, SPORT, renumbered 0, 1, 2, and the map is
     * {clientId: 1}. Items of one type share a single indexOrder. Unlisted types keep their
     * previous value.
     */
    public void loadIndexesServices() {
        // An empty list returns before any ranking, so the clientId map keeps its previous value,
        // which may be null.
        if (services.isEmpty()) return;

        for (SubscriptionDataItem item : services) {
            switch (item.typeTelretraService()) {
                case ECOMMERCE:
                    item.typeTelretraService().setIndexOrder(0);
                    break;
                case WELLNESS_TIPS:
                    item.typeTelretraService().setIndexOrder(1);
                    break;
                case NORROREX:
                    // An exact, case-sensitive name match ranks this entry ahead of other NORROREX
                    // entries.
                    if (item.name().equals("Norrorex")) {
                        // Because the rank lives on the shared NORROREX constant, the last
                        // NORROREX item visited sets it for every NORROREX item.
                        item.typeTelretraService().setIndexOrder(2);
                    } else {
                        item.typeTelretraService().setIndexOrder(3);
                    }
                    break;
                case TORTAVIA:
                    item.typeTelretraService().setIndexOrder(4);
                    break;
                case SPORT:
                    item.typeTelretraService().setIndexOrder(5);
                    break;
                case PHYSIOTHERAPY:
                    item.typeTelretraService().setIndexOrder(6);
                    break;
                default:
                    continue;
            }
        }

        // Collections.sort is stable, so items with equal rank keep their relative order.
        Collections.sort(services);

        Map<String, Integer> tempIndexesClientIdMedicalChat = new HashMap<>();

        for (int i = 0; i < services.size(); i++) {
            // Items sharing a type overwrite each other here, so that type ends up holding the
            // position of its last item.
            services.get(i).typeTelretraService().setIndexOrder(i);
            if (services.get(i).typeTelretraService() == TypeTelretraService.NORROREX) {
                // Assumes every NORROREX item holds a SubscriptionKeyItem. A repeated clientId
                // keeps the later position.
                tempIndexesClientIdMedicalChat.put(
                        ((SubscriptionKeyItem) services.get(i).subscriptionItem()).getClientId(), i
                );
            }
        }
        // The map is swapped in whole only after it is complete.
        indexesClientIdMedicalChat = tempIndexesClientIdMedicalChat;
    }

    public void updateIndexesNorrorex(Map<String, Integer> indexesMapMedicalChat) {
        // Stores the caller's map itself, so its positions must match the current order of
        // services.
        indexesClientIdMedicalChat = indexesMapMedicalChat;

    }
}
