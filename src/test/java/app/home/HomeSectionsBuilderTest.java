/*
 * Checks which home tabs HomeSectionsBuilder derives from the services held in the
 * SubscriptionInfo singleton. The helpers url and key build available subscription items of the
 * two kinds. tabs swaps in a service list, clears the builder's cached sections and returns the
 * section types in order. Both the subscription and the section cache are shared statics, so tabs
 * resets both before each build. One test gives six services and expects four combined tabs; the
 * other gives two or three services and expects one tab each.
 */
package app.home;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.telretra.app.domain.model.subscription.SubscriptionDataItem;
import com.telretra.app.domain.model.subscription.SubscriptionInfo;
import com.telretra.app.domain.model.subscription.subscriptionitem.SubscriptionKeyItem;
import com.telretra.app.domain.model.subscription.subscriptionitem.SubscriptionUrlItem;
import com.telretra.app.domain.model.telretra.TypeTelretraService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import sections.HomeSection;
import sections.SectionType;

/** Which tabs a subscription gives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeSectionsBuilderTest {

    /**
     * Builds an available URL item whose page address ends with the service name, for example
     * ".../pages/Deporte".
     */
    public static SubscriptionDataItem url(String name, TypeTelretraService type) {
        return new SubscriptionDataItem(name, type, new SubscriptionUrlItem(true, "http://127.0.0.1:47321/telretra/pages/" + name));
    }

    /**
     * Builds an available key item whose client id and secret come from the name, for example
     * "Norrorex-client" and "Norrorex-secret".
     */
    public static SubscriptionDataItem key(String name, TypeTelretraService type) {
        return new SubscriptionDataItem(name, type, new SubscriptionKeyItem(true, name + "-client", name + "-secret"));
    }

    static List<SectionType> tabs(SubscriptionDataItem... services) {
        // The singleton outlives each call and each test, so clearing it first keeps services from
        // an earlier call out of this result.
        SubscriptionInfo.getInstance().getServices().clear();
        SubscriptionInfo.getInstance().getServices().addAll(Arrays.asList(services));
        // Dropping the cached list makes getSections rebuild from the new services instead of
        // returning the tabs of a previous call.
        HomeSectionsBuilder.sections = null;
        List<SectionType> types = new ArrayList<>();
        for (HomeSection section : HomeSectionsBuilder.getSections(RuntimeEnvironment.getApplication())) {
            types.add(section.getType());
        }
        return types;
    }

    @Test
    public void everyServiceGivesTheWebTabsOneDoctorChooserAndOneTrainingTab() {
        // List equality compares element by element, so both the set of tabs and their order are
        // asserted: six services collapse into these four sections.
        assertEquals(Arrays.asList(SectionType.HEALTH_SERVICES, SectionType.WELLNESS_TIPS, SectionType.YOUR_DOCTOR,
                        SectionType.SPORT_PHYSIO),
                tabs(url("Fisioterapia", TypeTelretraService.PHYSIOTHERAPY), key("Norrorex", TypeTelretraService.NORROREX),
                        url("Ecommerce", TypeTelretraService.ECOMMERCE), key("Tortavia", TypeTelretraService.TORTAVIA),
                        url("Deporte", TypeTelretraService.SPORT), url("Consejos", TypeTelretraService.WELLNESS_TIPS)));
    }

    @Test
    public void fewServicesGiveOneTabEach() {
        // The expected order differs from the input order (NORROREX, SPORT, PHYSIOTHERAPY in,
        // MEDICAL_CHAT, PHYSIOTHERAPY, SPORT out), so the builder fixes the tab order itself.
        assertEquals(Arrays.asList(SectionType.MEDICAL_CHAT, SectionType.PHYSIOTHERAPY, SectionType.SPORT),
                tabs(key("Norrorex", TypeTelretraService.NORROREX), url("Deporte", TypeTelretraService.SPORT),
                        url("Fisioterapia", TypeTelretraService.PHYSIOTHERAPY)));
        // Here SPORT is given first yet comes last, after the VIDEO_CONSULTATION tab that TORTAVIA
        // gives.
        assertEquals(Arrays.asList(SectionType.VIDEO_CONSULTATION, SectionType.SPORT),
                tabs(url("Deporte", TypeTelretraService.SPORT), key("Tortavia", TypeTelretraService.TORTAVIA)));
    }
}
