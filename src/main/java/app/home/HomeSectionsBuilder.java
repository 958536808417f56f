/*
 * Builds the shared static list of home tabs from the services in SubscriptionInfo and keeps it
 * until it is emptied. URL-based health and wellness sections come first, in service order, then
 * doctor sections, then sport sections. The helpers append to or insert into that same static
 * list, using SubscriptionInfo occurrence lists as indexes into the services list. HomeViewModel
 * reads the list by index to route pushes, so the order and positions of sections matter.
 */
package app.home;

import android.content.Context;

import com.telretra.app.R;
import com.telretra.app.domain.model.telretra.TypeTelretraService;
import com.telretra.app.domain.model.subscription.SubscriptionDataItem;
import com.telretra.app.domain.model.subscription.SubscriptionInfo;
import com.telretra.app.domain.model.subscription.subscriptionitem.SubscriptionKeyItem;
import com.telretra.app.domain.model.subscription.subscriptionitem.SubscriptionUrlItem;
import com.telretra.app.presentation.features.home.medicalchat.HomeMedicalChatFragment;
import com.telretra.app.presentation.features.home.sections.training.HomeTrainingFragmentVM;
import com.telretra.app.presentation.features.home.sections.videochat.HomeVideoConsultationFragment;
import com.telretra.app.presentation.features.home.sections.webview.HomeWebviewFragmentVM;
import com.telretra.app.presentation.features.home.sections.webviewvideo.HomeWebviewVideoFragmentVM;
import com.telretra.app.presentation.features.home.sections.yourdoctoronline.HomeYourDoctorOnlineFragmentVM;

import java.util.ArrayList;
import java.util.List;

import sections.HomeSection;
import sections.SectionType;

/**
 * Utility class to build the list of home sections
 */
public class HomeSectionsBuilder {

    /**
     * The training option needs strictly more services than this, so with the value 4 a list of 5
     * services qualifies and a list of 4 does not.
     */
    public static final int MIN_SERVICES_FOR_TRAINING = 4;

    /**
     * Shared by every caller and read directly by HomeViewModel; a non-empty list is returned as
     * is, so its contents are only rebuilt after it has been cleared.
     */
    public static ArrayList<HomeSection> sections;

    // Method to get list
    public static ArrayList<HomeSection> getSections(Context context) {
        if(sections == null) { // initialize only when sections is null
            sections = new ArrayList<>();
        }

        // Only an empty list is filled, so later calls reuse sections whose strings came from the
        // first Context; if a build adds nothing, the next call tries again.
        if(sections.isEmpty()) {
            SubscriptionInfo.getInstance().loadIndexesServices();

            // Services are read from the singleton on each pass; only ECOMMERCE and WELLNESS_TIPS
            // become sections here, each appended to the end in service order.
            for (int i = 0; i < SubscriptionInfo.getInstance().getServices().size(); i++) {
                SubscriptionDataItem service = SubscriptionInfo.getInstance().getServices().get(i);
                switch (service.typeTelretraService()) {
                    case ECOMMERCE:
                        // The cast assumes an ECOMMERCE item is a SubscriptionUrlItem; any other
                        // item type throws ClassCastException.
                        SubscriptionUrlItem item = (SubscriptionUrlItem) service.subscriptionItem();
                        // Health services is the only section built here with false as the last
                        // HomeSection argument.
                        sections.add(
                                new HomeSection(
                                        SectionType.HEALTH_SERVICES,
                                        context.getString(R.string.health_services),
                                        R.drawable.ic_health_services,
                                        HomeWebviewFragmentVM.newInstance(item.getUrl(), true),
                                        false
                                )
                        );
                        break;
                    case WELLNESS_TIPS:
                        // Same cast rule as for ECOMMERCE: the wellness item must be a
                        // SubscriptionUrlItem.
                        SubscriptionUrlItem itemWellness = (SubscriptionUrlItem) service.subscriptionItem();
                        sections.add(
                                new HomeSection(
                                        SectionType.WELLNESS_TIPS,
                                        context.getString(R.string.wellness_tips),
                                        R.drawable.ic_wellness_tips,
                                        HomeWebviewFragmentVM.newInstance(itemWellness.getUrl(), true),
                                        true
                                )
                        );
                        break;
                    default:
                        // Nothing
                }
            }

            // Doctor sections go in before sport ones, so the sport insert position is measured
            // after them.
            addDoctorSections(SubscriptionInfo.getInstance().getServices(), context);
            addSportSections(SubscriptionInfo.getInstance().getServices(), context);
        }

        return sections;
    }

    /**
     * Exact, case-sensitive match on the service name.
     */
    public static boolean isNorrorexService(final SubscriptionDataItem service) {
        return service.name().equals("Norrorex");
    }

    public static String getServiceName(SubscriptionDataItem service, Context context) {
        // Picks the Norrorex-specific medical chat label for that service and the generic one for
        // every other.
        return context.getString(isNorrorexService(service) ? R.string.medical_chat_norrorex : R.string.medical_chat);
    }

    public static void addSportSections(List<SubscriptionDataItem> services, Context context) {
        // Captured before any add, so each insert below lands at the same index and a later insert
        // pushes an earlier one to the right.
        int sportsOptionPosition = sections.size();
        // Both conditions are needed: with the training option and more than
        // MIN_SERVICES_FOR_TRAINING services, one SPORT_PHYSIO section replaces the separate sport
        // and physiotherapy ones.
        if(SubscriptionInfo.getInstance().checkLoadMainTrainingOption() && services.size()>MIN_SERVICES_FOR_TRAINING){
            sections.add(
                    sportsOptionPosition,
                    new HomeSection(
                            SectionType.SPORT_PHYSIO,
                            context.getString(R.string.sport_physio),
                            R.drawable.ic_sport_physio,
                            HomeTrainingFragmentVM.newInstance(),
                            true
                    )
            );

        } else {
            // Add Sport sections
            List<Integer> servicesIds = SubscriptionInfo.getInstance().checkOccurrencesServicesByKey(
                    TypeTelretraService.SPORT
            );
            // Only the first SPORT occurrence is used, and its value is taken as an index into
            // services.
            if (!servicesIds.isEmpty()) {
                SubscriptionUrlItem subscription = (SubscriptionUrlItem) services.get(
                        servicesIds.get(0)).subscriptionItem();
                sections.add(
                        sportsOptionPosition,
                        new HomeSection(
                                SectionType.SPORT,
                                context.getString(R.string.sport),
                                R.drawable.ic_sport,
                                HomeWebviewVideoFragmentVM.newInstance(subscription.getUrl(), true),
                                true
                        )
                );
            }
            // Example: with 3 sections before this call, SPORT is inserted at 3, then
            // PHYSIOTHERAPY is inserted at 3 and moves SPORT to 4, so physiotherapy shows first.
            List<Integer> physiotherapyIds = SubscriptionInfo.getInstance().checkOccurrencesServicesByKey(
                    TypeTelretraService.PHYSIOTHERAPY);
            if(!physiotherapyIds.isEmpty()) {
                SubscriptionUrlItem subscription = (SubscriptionUrlItem) services.get(
                        physiotherapyIds.get(0)).subscriptionItem();
                // Physiotherapy gets the plain webview model, while sport gets the video webview
                // one.
                sections.add(
                        sportsOptionPosition,
                        new HomeSection(
                                SectionType.PHYSIOTHERAPY,
                                context.getString(R.string.physiotherapy),
                                R.drawable.ic_physiotherapy,
                                HomeWebviewFragmentVM.newInstance(subscription.getUrl(), true),
                                true
                        )
                );
            }
        }
    }

    public static void addDoctorSections(List<SubscriptionDataItem> services, Context context) {
        HomeSection homeSection;

        // Taken before the medical chat sections are appended, so the video consultation insert
        // below lands ahead of them.
        int doctorOptionPosition = sections.size();

        // When this option holds, YOUR_DOCTOR is the only doctor section and no medical chat or
        // video section is built; HomeViewModel routes a push to this section before trying any
        // chat.
        if(SubscriptionInfo.getInstance().checkLoadMainOnlineDoctorOption()) {
            sections.add(
                    new HomeSection(
                            SectionType.YOUR_DOCTOR,
                            context.getString(R.string.your_doctor),
                            R.drawable.ic_doctor,
                            HomeYourDoctorOnlineFragmentVM.newInstance(),
                            true
                    )
            );
        } else {
            // Add Medical Chat section
            List<Integer> servicesIds = SubscriptionInfo.getInstance().checkOccurrencesServicesByKey(TypeTelretraService.NORROREX);
            if (!servicesIds.isEmpty()) {
                // Unlike sport, every NORROREX occurrence gets its own section. Its item must be a
                // SubscriptionKeyItem.
                for (Integer serviceId: servicesIds) {
                    // The occurrence id is an index into services, and that same service supplies
                    // the label and the Norrorex test below.
                    SubscriptionKeyItem subscription = (SubscriptionKeyItem) services.get(serviceId)
                            .subscriptionItem();
                    // HomeViewModel matches a push's entity id against the client id stored under
                    // api_key. The last newInstance argument is true only for services not named
                    // Norrorex.
                    homeSection = new HomeSection(
                            SectionType.MEDICAL_CHAT,
                            getServiceName(services.get(serviceId), context),
                            R.drawable.ic_medical_chat,
                            HomeMedicalChatFragment.newInstance(
                                    true,
                                    subscription,
                                    !isNorrorexService(services.get(serviceId))),
                            true,
                            MapUtils.singletonMap("api_key", subscription.getClientId())
                    );
                    // Appended, so the chats keep occurrence order.
                    sections.add(homeSection);
                }
            }

            // Add Video Consultation section
            if (!SubscriptionInfo.getInstance().checkOccurrencesServicesByKey(
                    TypeTelretraService.TORTAVIA).isEmpty()) {
                // Example: with 2 sections before this call and two NORROREX chats at 2 and 3,
                // video consultation is inserted at 2 and the chats shift to 3 and 4;
                // HomeViewModel sees only this final order.
                sections.add(
                        doctorOptionPosition,
                        new HomeSection(
                                SectionType.VIDEO_CONSULTATION,
                                context.getString(R.string.video_consultation),
                                R.drawable.ic_doctor,
                                HomeVideoConsultationFragment.newInstance(true),
                                true
                        )
                );
            }
        }
    }
}
