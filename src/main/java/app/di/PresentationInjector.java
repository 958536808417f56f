/*
 * Declares the presentation-layer Dagger component: it depends on AppModule, installs
 * FragmentModule, ProviderMethods and SessionPreferences, and has one members-injection method per
 * screen class. DaggerPresentationInjector implements each method by setting the screen's
 * viewModel and messageResolver fields, and on the medical chat fragment also tracker. Callers get
 * it from DaggerPresentationInjector.builder(), where FragmentModule and AppModule must be
 * supplied and the other two modules fall back to new instances.
 */
package app.di;

import com.telretra.app.presentation.features.access.forgotpass.AccessForgotPassFragmentVM;
import com.telretra.app.presentation.features.access.signin.AccessSignInFragmentVM;
import com.telretra.app.presentation.features.access.signup.AccessSignUpFragmentVM;
import com.telretra.app.presentation.features.access.verifyemail.AccessVerifyEmailFragmentVM;
import com.telretra.app.presentation.features.common.detailpost.CommonDetailPostFragment;
import com.telretra.app.presentation.features.common.myaccount.CommonMyAccountFragmentVM;
import com.telretra.app.presentation.features.common.notifications.CommonNotificationsFragmentVM;
import com.telretra.app.presentation.features.home.medicalchat.HomeMedicalChatFragment;
import com.telretra.app.presentation.features.home.sections.healthserviceslist.HomeHealthServicesListFragmentVM;
import com.telretra.app.presentation.features.home.sections.training.HomeTrainingFragmentVM;
import com.telretra.app.presentation.features.home.sections.videochat.HomeVideoConsultationFragment;
import com.telretra.app.presentation.features.home.sections.webview.HomeWebviewFragmentVM;
import com.telretra.app.presentation.features.home.sections.webviewvideo.HomeWebviewVideoFragmentVM;
import com.telretra.app.presentation.features.home.sections.yourdoctoronline.HomeYourDoctorOnlineFragmentVM;

import app.di2.FragmentModule;
import app.di2.ProviderMethods;
import app.di2.SessionPreferences;
import dagger.Component;

@Component(
    dependencies = AppModule.class,
    modules = {
        FragmentModule.class,
        ProviderMethods.class ,
        SessionPreferences.class
    }
)
public interface PresentationInjector {
    // Health services list presenter injections
    void injectHealthServicesList(HomeHealthServicesListFragmentVM search);

    // Profile presenter injections
    void injectMyAccount(CommonMyAccountFragmentVM addition);

    // Training presenter injections
    void injectTraining(HomeTrainingFragmentVM detail);

    // Medical chat presenter injections
    void injectMedicalChat(HomeMedicalChatFragment chat);

    // WebView presenter injections
    void injectWebview(HomeWebviewFragmentVM addition);

    // Video consultation presenter injections
    void injectVideoConsultation(HomeVideoConsultationFragment videoConsultation);

    // WebView video presenter injections
    void injectWebviewVideo(HomeWebviewVideoFragmentVM addition);

    // Your doctor online presenter injections
    void injectYourDoctorOnline(HomeYourDoctorOnlineFragmentVM yourDoctorOnline);

    // Auth presenter injections
    void injectSignIn(AccessSignInFragmentVM login);

    // Sign-up, verify-email and forgot-password belong with sign-in under the auth group. Each
    // builds a different view model but the same kind of dispatcher-based messageResolver.
    void injectSignUp(AccessSignUpFragmentVM register);

    void injectVerifyEmail(AccessVerifyEmailFragmentVM register);

    void injectForgotPass(AccessForgotPassFragmentVM register);

    // The notifications view model is the only one that draws on appDependencies.dataSource().
    void injectNotifications(CommonNotificationsFragmentVM detail);

    // The detail-post view model needs only context, cache and a Logger.
    void injectDetailPost(CommonDetailPostFragment consultation);
}
