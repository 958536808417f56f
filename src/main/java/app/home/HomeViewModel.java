/*
 * Drives the home screen. On creation it checks the session email through the login use case and,
 * on Android 13 and later, asks for the notification permission, with the results published
 * through LiveData fields that the view observes. Dialogs go through the inherited mutable
 * ViewState, and several carry an action such as sign-out or dismiss. Incoming NORROREX pushes are
 * routed to a tab by scanning HomeSectionsBuilder's static sections list, so every position posted
 * to selectedSection is an index into that list.
 */
package app.home;

import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import util.ThrowingRunnable;

import app.base.DialogPresenter;

import app.appinfo.AppInfo;

import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.common.NotAvailableException;
import com.telretra.app.domain.exceptions.home.ExitAppException;
import com.telretra.app.domain.exceptions.home.PushErrorInstantDenialException;
import com.telretra.app.domain.exceptions.home.SignOutException;
import com.telretra.app.domain.exceptions.pushnotifications.MedicalChatPushErrorException;
import com.telretra.app.domain.exceptions.silexapi.TelretraApiException;
import com.telretra.app.domain.exceptions.silexapi.TypeTelretraApiException;
import com.telretra.app.domain.model.session.SessionInfo;

import dependencies.AppDependencies;

import java.util.ArrayList;
import java.util.List;

import app.callback.PermissionCallback;

import app.permission.Permission2;
import app.permission.PermissionRequester;

import push.PushNotification;

import pushdenial.PushDenialState;

import sections.HomeSection;
import sections.SectionType;

import telretra.auth.EmailLoginUseCase;
import telretra.auth.LogoutUseCase;

import app.time.Clock;

import state.ViewState;

/**
 * ViewModel for the activity acting as home view
 */
public class HomeViewModel extends DialogPresenter {

    /**
     * Set to true by both markPushDenialHandled and resetExitDialog; this class never sets it to
     * false.
     */
    public final MutableLiveData<Boolean> exitState = new MutableLiveData<>();
    /**
     * Filled from the permission callbacks through postValue, so updates may come from any thread.
     */
    public final MutableLiveData<PushDenialState> pushDenialState = new MutableLiveData<>();
    /**
     * Holds an index into HomeSectionsBuilder.sections, chosen by handlePushNotification.
     */
    public final MutableLiveData<Integer> selectedSection = new MutableLiveData<>();
  /**
   * Posted true once the email check succeeds; a failure leaves it unset and shows an error
   * instead.
   */
  public final MutableLiveData<Boolean> loginState = new MutableLiveData<>();

  public final AppInfo tokenProvider;
  public final PermissionRequester permissionManager;
  public final EmailLoginUseCase checkUserUseCase;
  public final LogoutUseCase signOutUseCase;

  public HomeViewModel(final AppDependencies dependencies,
      final Clock timer,
      final AppInfo tokenProvider,
      final PermissionRequester permissionManager,
      final EmailLoginUseCase checkUserUseCase,
      final LogoutUseCase signOutUseCase) {
    super(dependencies, timer);
    this.tokenProvider = tokenProvider;
    this.permissionManager = permissionManager;
    this.checkUserUseCase = checkUserUseCase;
    this.signOutUseCase = signOutUseCase;

    // Runs only after the fields are assigned, because it uses checkUserUseCase; the check starts
    // as soon as the ViewModel is built.
    checkUserEmail();

    // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
    // versions skip the request.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      requestPostNotificationPermission();
    }
  }

  public final void requestPostNotificationPermission() {
    permissionManager.requestPermission(
        Permission2.POST_NOTIFICATIONS,
        new PermissionCallback() {
          @Override
          public void onGranted() {
            // Do nothing
          }

          @Override
          public void onInstantDenial() {
            pushDenialState.postValue(PushDenialState.INSTANT_DENIAL);
          }

          @Override
          public void onCheckLaunchDenial() {
            pushDenialState.postValue(PushDenialState.CHECK_LAUNCH_DENIAL);
          }
        });
    }

    public LiveData<Boolean> getExitStateLiveData() {
        return exitState;
    }

    /**
     * Unlike the other getters, this one exposes the mutable type, so callers can write it as well
     * as observe it.
     */
    public MutableLiveData<Boolean> getLoginState() {
    return loginState;
  }

    public LiveData<Integer> getSelectedSection() {
        return selectedSection;
    }

    public LiveData<PushDenialState> getPushDenialState() {
        return pushDenialState;
    }

    /**
     * The dialog's action runs handleAction; setValue means this must be called on the main
     * thread.
     */
    public void showPushInstantDenialError(final ThrowingRunnable handleAction) {
        getMutableState().setValue(ViewState.errorWithAction(
                PushErrorInstantDenialException.getInstance(),
                handleAction::run));
    }

    /**
     * Marks exitState first, then navigates back.
     */
    public void onPushDenialHandled() {
        markPushDenialHandled();
        getRepository().navigateBack();
    }

    public void openAppSettings() {
        getRepository().navigateToSettings(tokenProvider.getSubtitle());
    }

    public void onMenuImageClick() {
        getRepository().openMyAccount();
    }

    public void onNotAvailableClick() {
        showNotAvailableError();
    }

    /**
     * The error paths below use setValue, so this must run on the main thread.
     */
    public void handlePushNotification(final PushNotification pushEntity) {
        switch (pushEntity.type) {
            case NORROREX:
                // Only NORROREX pushes are handled; other types are ignored.
                final SectionLookup sectionLookup = findMedicalChatSections();

                final int medicalChatSectionPosition = sectionLookup.sectionIndex();
                final List<Integer> medicalChatPositions = sectionLookup.medicalChatIndexes();

                // A Your Doctor section wins over any chat match, and only on this path is the
                // push kept in SessionInfo.
                if (medicalChatSectionPosition >= 0) {
                    SessionInfo.getInstance().setPushEntity(pushEntity);
                    selectedSection.postValue(medicalChatSectionPosition);

                } else if (!medicalChatPositions.isEmpty()) {

                    // The entity id is compared with each chat section's api_key extra; an empty
                    // id matches nothing and goes straight to the error.
                    final String apiKey = pushEntity.getEntityId();
                    if (!apiKey.equals("")) {
                        boolean medicalChatSectionFound = false;
                      for (Integer medicalChatPosition : medicalChatPositions) {
                        final HomeSection mChatSection = HomeSectionsBuilder.sections.get(medicalChatPosition);
                            if (mChatSection.getType() == SectionType.MEDICAL_CHAT) {
                              // A section without api_key yields an empty string, and the check
                              // below treats that as no match.
                              final String itemApiKey = (String) mChatSection.getExtras().getOrDefault("api_key", "");

                              if (itemApiKey != null && !itemApiKey.isEmpty() && apiKey.equals(itemApiKey)) {
                                selectedSection.postValue(medicalChatPosition);
                                medicalChatSectionFound = true;
                                    break;
                                }
                            }
                        }
                        // This break leaves the switch, not a loop, so a match skips the error
                        // call below; example: with positions [1, 2] and the id matching section
                        // 2, index 2 is posted and no error is shown.
                        if (medicalChatSectionFound) {
                            break;
                        }
                    }
                    // Reached when the id is empty or when no chat's api_key equals it.
                    showMedicalChatPushError();
                } else {
                    // There is no Your Doctor section -> shows an error dialog
                    showMedicalChatPushError();
                }
                break;
        }
    }

    public final void showMedicalChatPushError() {
        getMutableState().setValue(ViewState.error(MedicalChatPushErrorException.getInstance()));
    }

    public final void showNotAvailableError() {
        getMutableState().setValue(ViewState.error(NotAvailableException.getInstance()));
    }

    public final void markPushDenialHandled() {
        exitState.setValue(true);
    }

    public void showSignOutConfirm() {
        getMutableState().setValue(ViewState.errorWithAction(SignOutException.getInstance(),
                this::signOut));
    }

    public void showExitAppDialog() {
        // The dialog's action only dismisses the dialog through the repository.
        getMutableState().setValue(ViewState.errorWithAction(ExitAppException.getInstance(),
              this::dismissExitDialog));
    }

    private void dismissExitDialog() {
        getRepository().dismissDialog();
    }

    /**
     * Same effect as markPushDenialHandled: exitState becomes true.
     */
    public void resetExitDialog(){
        exitState.setValue(true);
    }

    /**
     * Success and failure both go to login, so the user leaves the home screen whatever the logout
     * result.
     */
    public final void signOut() {
        this.subscribeCompletable(
                signOutUseCase.logout(true),
                this::onSignOutSuccess,
                this::onSignOutFailure);
    }

  private void onSignOutSuccess() throws Exception {
    getRepository().navigateToLogin();
  }

  private void onSignOutFailure(Throwable throwable) throws Exception {
    getRepository().navigateToLogin();
  }

  public final void checkUserEmail() {
    // The initial state is posted before the call starts, and both outcomes replace it with the
    // empty state.
    postInitialState();
    this.subscribeCompletable(
        checkUserUseCase.login(SessionInfo.getInstance().getEmail()),
        this::onEmailCheckSuccess,
        this::onEmailCheckFailure);
  }

    private void onEmailCheckSuccess() throws Exception {
        postEmptyState();
        loginState.postValue(true);
    }

  private void onEmailCheckFailure(Throwable throwable) throws Exception {
        postEmptyState();
        if(throwable instanceof AppException) {
            // Only a TelretraApiException whose type asks for login offers sign-out as the action.
            // Any other AppException shows a plain error, and a non-AppException becomes GENERAL.
            if(throwable instanceof TelretraApiException && ((TelretraApiException)throwable).getTypeException().checkGoToLogin())
                getMutableState().setValue(ViewState.errorWithAction((AppException) throwable, this::signOut));
            else
                getMutableState().setValue(ViewState.error((AppException) throwable));
    }
    else {
      getMutableState().setValue(ViewState.error(TelretraApiException.getInstance(TypeTelretraApiException.GENERAL)));
    }
  }

    /**
     * Scans in order and stops at the first YOUR_DOCTOR, so the MEDICAL_CHAT indexes are only
     * those before it. Example: [HEALTH_SERVICES, MEDICAL_CHAT, MEDICAL_CHAT, SPORT] gives (-1,
     * [1, 2]), and a null or empty list gives (-1, []).
     */
    public final SectionLookup findMedicalChatSections() {
        int workingIndex = -1;
        final List<Integer> indexes = new ArrayList<>();

        if (HomeSectionsBuilder.sections != null && !HomeSectionsBuilder.sections.isEmpty()) {
            for (int i = 0; i < HomeSectionsBuilder.sections.size(); i++) {
                final HomeSection section = HomeSectionsBuilder.sections.get(i);
                if (section.getType() == SectionType.YOUR_DOCTOR) {
                    workingIndex = i;
                    break;

                } else if (section.getType() == SectionType.MEDICAL_CHAT) {
                    indexes.add(i);
                }
            }
        }

        return new SectionLookup(workingIndex, indexes);
    }

  // Position of the Your Doctor section (-1 if none) and positions of the medical chat sections
  public record SectionLookup(int sectionIndex, List<Integer> medicalChatIndexes) {
  }
}
