/*
 * Turns an AppException into an ErrorInfo of localized strings from the injected Context. map
 * seeds a fresh ErrorInfo with a default title, then passes the same exception and the same
 * ErrorInfo through eight category mappers in a fixed order. Each mapper runs an instanceof chain
 * and writes only the fields named in its first matching branch. Because every mapper runs, a
 * later mapper that also matches overwrites the fields it writes, and fields no matching branch
 * touches keep whatever earlier steps left.
 */
package app.errors;

import android.content.Context;

import com.telretra.app.R;
import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.access.ConfirmSignUpException;
import com.telretra.app.domain.exceptions.access.InvalidAgeException;
import com.telretra.app.domain.exceptions.access.InvalidCompanyException;
import com.telretra.app.domain.exceptions.access.InvalidEmailException;
import com.telretra.app.domain.exceptions.access.InvalidFirstNameException;
import com.telretra.app.domain.exceptions.access.InvalidLastNameException;
import com.telretra.app.domain.exceptions.access.InvalidNifException;
import com.telretra.app.domain.exceptions.access.InvalidPhoneException;
import com.telretra.app.domain.exceptions.access.InvalidRegisterCode;
import com.telretra.app.domain.exceptions.access.InvalidZipCodeException;
import com.telretra.app.domain.exceptions.access.NotSamePassException;
import com.telretra.app.domain.exceptions.access.SendEmailVerificationException;
import com.telretra.app.domain.exceptions.access.SendEmailVerifyAccountOKException;
import com.telretra.app.domain.exceptions.access.TooShortPassException;
import com.telretra.app.domain.exceptions.alleria.CPBadRequestException;
import com.telretra.app.domain.exceptions.alleria.CPExistingUserException;
import com.telretra.app.domain.exceptions.alleria.CPGeneralException;
import com.telretra.app.domain.exceptions.alleria.CPInvalidCredentialsException;
import com.telretra.app.domain.exceptions.alleria.CPNoContentException;
import com.telretra.app.domain.exceptions.alleria.CPRegisterCodeInvalidOrUsedException;
import com.telretra.app.domain.exceptions.alleria.CPRegisterUserException;
import com.telretra.app.domain.exceptions.alleria.CPServerException;
import com.telretra.app.domain.exceptions.alleria.CPTokenException;
import com.telretra.app.domain.exceptions.alleria.CPUserNotFoundException;
import com.telretra.app.domain.exceptions.common.CurrentUserNotSignedInException;
import com.telretra.app.domain.exceptions.common.ErrorException;
import com.telretra.app.domain.exceptions.common.NotAvailableException;
import com.telretra.app.domain.exceptions.tortavia.DocTVGeneralErrorException;
import com.telretra.app.domain.exceptions.tortavia.DocTVServerErrorException;
import com.telretra.app.domain.exceptions.tortavia.DocTVUserNotFoundException;
import com.telretra.app.domain.exceptions.firebaseauth.GeneralFirebaseAuthException;
import com.telretra.app.domain.exceptions.firebaseauth.InvalidCredentialsException;
import com.telretra.app.domain.exceptions.firebaseauth.InvalidUserException;
import com.telretra.app.domain.exceptions.firebaseauth.NotExistingSigningProviders;
import com.telretra.app.domain.exceptions.firebaseauth.SameRegisterUserException;
import com.telretra.app.domain.exceptions.firebaseauth.TimeOutRetrieveCodeException;
import com.telretra.app.domain.exceptions.firebaseauth.TooManyRequestCodeException;
import com.telretra.app.domain.exceptions.firebaseauth.WeakPasswordException;
import com.telretra.app.domain.exceptions.firebasestore.GeneralFirebaseStoreException;
import com.telretra.app.domain.exceptions.firebasestore.NotExistFirebaseStoreException;
import com.telretra.app.domain.exceptions.firebasestore.NotUserByNifException;
import com.telretra.app.domain.exceptions.firebasestore.SameUserWithNifException;
import com.telretra.app.domain.exceptions.home.ExitAppException;
import com.telretra.app.domain.exceptions.home.PushErrorInstantDenialException;
import com.telretra.app.domain.exceptions.home.SignOutException;
import com.telretra.app.domain.exceptions.network.AppTimeoutException;
import com.telretra.app.domain.exceptions.network.CredentialsException;
import com.telretra.app.domain.exceptions.network.NetworkException;
import com.telretra.app.domain.exceptions.pushnotifications.MedicalChatPushErrorException;
import com.telretra.app.domain.exceptions.silexapi.TelretraApiException;
import com.telretra.app.domain.exceptions.silexapi.TypeTelretraApiException;
import com.telretra.app.domain.exceptions.webview.InvalidUrlWebviewException;

import javax.inject.Inject;

import app.errors.info.ErrorInfo;

/**
 * Holds no state besides the Context, so one instance can map any number of exceptions in turn.
 */
public class ErrorMessageMapper implements ErrorMapper {

    /**
     * Every mapper reads its text through this field, so it must be set before map is called.
     */
    public final Context context;

    /**
     * ErrorMessageMapperFactory.newInstance calls this constructor directly with the Context its
     * provider supplies.
     */
    @Inject
    public ErrorMessageMapper(Context context) {
        this.context = context;
    }

    @Override
    public ErrorInfo map(AppException exception) {
        // A new ErrorInfo per call, so results from separate calls do not share fields.
        ErrorInfo errorInfo = new ErrorInfo();
        // Written before any mapper runs, so branches that set only message still produce a title;
        // subtitle is written only by the few branches that name it, and message stays as a new
        // ErrorInfo leaves it when nothing matches.
        errorInfo.title = context.getString(R.string.accept);
        // The call order decides conflicts: common, network, Firebase auth, auth, medical chat
        // push, AlleRia, API, DocTV. For example, an exception matching both mapCommonError and
        // mapAuthError ends with the auth message, since that mapper writes later.
        mapCommonError(exception, errorInfo);
        mapNetworkError(exception, errorInfo);
        mapFirebaseAuthError(exception, errorInfo);
        mapAuthError(exception, errorInfo);
        mapMedicalChatPushError(exception, errorInfo);
        mapAlleRiaError(exception, errorInfo);
        mapApiError(exception, errorInfo);
        mapDocTVError(exception, errorInfo);
        return errorInfo;
    }

    /**
     * Covers sign-up field validation, verification email results, two Firebase store errors and
     * sign-out. Only the first matching branch runs, so if a listed type extends one listed
     * earlier, the earlier branch wins. Three branches also set title and subtitle, and two
     * branches build their message from data carried by the exception.
     */
    public final void mapAuthError(AppException exception, ErrorInfo errorInfo) {
        if (exception instanceof InvalidEmailException)
            errorInfo.message = context.getString(R.string.auth_error_invalid_email);
        else if (exception instanceof InvalidNifException)
            errorInfo.message = context.getString(R.string.auth_error_invalid_nif);
        else if (exception instanceof InvalidFirstNameException)
            errorInfo.message = context.getString(R.string.auth_error_invalid_first_name);
        else if (exception instanceof InvalidLastNameException)
            errorInfo.message = context.getString(R.string.auth_error_invalid_last_name);
        else if (exception instanceof InvalidAgeException)
            errorInfo.message = context.getString(R.string.auth_error_invalid_age);
        else if (exception instanceof InvalidPhoneException)
            errorInfo.message = context.getString(R.string.auth_error_invalid_phone);
        else if (exception instanceof InvalidCompanyException)
            errorInfo.message = context.getString(R.string.auth_error_invalid_company);
        else if (exception instanceof InvalidZipCodeException)
            errorInfo.message = context.getString(R.string.auth_error_invalid_zip);
        else if (exception instanceof SendEmailVerifyAccountOKException)
            errorInfo.message = context.getString(R.string.information_sent_email_verify_account);
        else if (exception instanceof GeneralFirebaseStoreException)
            errorInfo.message = context.getString(R.string.network_error_on_verify_account);
        else if (exception instanceof NotExistFirebaseStoreException)
            errorInfo.message = context.getString(R.string.not_existing_account);
        else if (exception instanceof SignOutException) {
            // Sign-out is one of the few cases that fills all three fields, replacing the default
            // title as well.
            errorInfo.message = context.getString(R.string.sesion_closed_message);
            errorInfo.title = context.getString(R.string.sign_out_text);
            errorInfo.subtitle = context.getString(R.string.sign_out_title);
        } else if (exception instanceof NotSamePassException)
            errorInfo.message = context.getString(R.string.not_same_pass);
        else if (exception instanceof SendEmailVerificationException) {
            errorInfo.message = context.getString(R.string.verify_email_error);
            // Title uses the aceptar resource here, not the accept resource map set as default,
            // and subtitle gets the ok text.
            errorInfo.title = context.getString(R.string.aceptar);
            errorInfo.subtitle = context.getString(R.string.ok);
        } else if (exception instanceof NotUserByNifException)
            errorInfo.message = context.getString(R.string.confirm_code_for_this_nif_not_found);
        else if (exception instanceof ConfirmSignUpException) {
            errorInfo.message = context.getString(R.string.confirm_sign_up_error);
            // Writes the same accept resource map already placed in title, so title keeps its
            // value and only message and subtitle change.
            errorInfo.title = context.getString(R.string.accept);
            errorInfo.subtitle = context.getString(R.string.ok);
        } else if (exception instanceof TooShortPassException) {
            // The minimum length becomes a format argument; "" + passMin turns, for example, 8
            // into the string "8" before it reaches the resource.
            int passMin = ((TooShortPassException) exception).getMinSize();
            errorInfo.message = context.getString(R.string.pass_allowed_info, "" + passMin);
        } else if (exception instanceof InvalidRegisterCode) {
            // The size goes in as a format argument of whatever type getSizeCode returns, without
            // conversion.
            Object codeSize = ((InvalidRegisterCode) exception).getSizeCode();
            errorInfo.message = context.getString(R.string.auth_error_invalid_custom_code, codeSize);
        }
    }

    /**
     * Maps Firebase authentication failures, plus SameUserWithNifException from the store package,
     * to message text only. Title and subtitle stay as earlier steps left them.
     * GeneralFirebaseAuthException is checked near the end, so types listed above it are matched
     * first if they extend it.
     */
    public final void mapFirebaseAuthError(AppException exception, ErrorInfo errorInfo) {
        if (exception instanceof InvalidUserException)
            errorInfo.message = context.getString(R.string.user_not_exist_error_message);
        else if (exception instanceof InvalidCredentialsException)
            errorInfo.message = context.getString(R.string.credentials_not_valid_error_message);
        else if (exception instanceof TooManyRequestCodeException)
            errorInfo.message = context.getString(R.string.too_many_request_error_message);
        else if (exception instanceof TimeOutRetrieveCodeException)
            errorInfo.message = context.getString(R.string.timeout_expires_error_message);
        else if (exception instanceof WeakPasswordException)
            errorInfo.message = context.getString(R.string.weak_password_error_message);
        else if (exception instanceof SameRegisterUserException)
            errorInfo.message = context.getString(R.string.same_register_error);
        else if (exception instanceof NotExistingSigningProviders)
            errorInfo.message = context.getString(R.string.login_provider_not_available);
        else if (exception instanceof GeneralFirebaseAuthException)
            errorInfo.message = context.getString(R.string.error_on_validate_info);
        else if (exception instanceof SameUserWithNifException)
            errorInfo.message = context.getString(R.string.same_user_nif_error);
    }

    /**
     * Each AlleRia type gets a fixed description and keeps whatever button text and title
     * earlier mappers left.
     */
    public final void mapAlleRiaError(AppException exception, ErrorInfo errorInfo) {
        // Runs after the auth mappers, so an exception that also matched there gets its message
        // replaced here. Only the first matching type in this chain writes.
        if (exception instanceof CPNoContentException)
            errorInfo.message = context.getString(R.string.cpoint_no_content);
        else if (exception instanceof CPUserNotFoundException)
            errorInfo.message = context.getString(R.string.cpoint_user_not_found);
        else if (exception instanceof CPTokenException)
            errorInfo.message = context.getString(R.string.cpoint_invalid_token);
        else if (exception instanceof CPInvalidCredentialsException)
            errorInfo.message = context.getString(R.string.cpoint_invalid_credentials);
        else if (exception instanceof CPServerException)
            errorInfo.message = context.getString(R.string.cpoint_server_exception);
        else if (exception instanceof CPGeneralException)
            errorInfo.message = context.getString(R.string.cpoint_general_exception);
        else if (exception instanceof CPBadRequestException)
            errorInfo.message = context.getString(R.string.cpoint_bad_request);
        else if (exception instanceof CPRegisterCodeInvalidOrUsedException)
            errorInfo.message = context.getString(R.string.cpoint_code_invalid_used);
        else if (exception instanceof CPRegisterUserException)
            errorInfo.message = context.getString(R.string.cpoint_register_error);
        else if (exception instanceof CPExistingUserException)
            errorInfo.message = context.getString(R.string.cpoint_existing_user);
    }

    public final void mapDocTVError(AppException exception, ErrorInfo errorInfo) {
        // Runs last in map, so a match here replaces any message set earlier for the same
        // exception. It writes only message.
        if (exception instanceof DocTVUserNotFoundException)
            errorInfo.message = context.getString(R.string.tortavia_user_not_found);
        else if (exception instanceof DocTVServerErrorException)
            errorInfo.message = context.getString(R.string.tortavia_server_error);
        else if (exception instanceof DocTVGeneralErrorException)
            errorInfo.message = context.getString(R.string.tortavia_general_error);
    }

    public final void mapCommonError(AppException exception, ErrorInfo errorInfo) {
        // Runs first in map, so anything it writes can be overwritten by later mappers that also
        // match. CurrentUserNotSignedInException replaces the title, while ExitAppException and
        // PushErrorInstantDenialException fill all three fields.
        if (exception instanceof ErrorException)
            errorInfo.message = context.getString(R.string.error_basic_error);
        else if (exception instanceof NotAvailableException)
            errorInfo.message = context.getString(R.string.prelaunch_expired);
        else if (exception instanceof CurrentUserNotSignedInException) {
            errorInfo.message = context.getString(R.string.current_user_not_signed_in);
            // Swaps the default accept title for the dialog button text; subtitle is left as it
            // was.
            errorInfo.title = context.getString(R.string.dialog_button_text);
        } else if (exception instanceof ExitAppException) {
            errorInfo.message = context.getString(R.string.app_exit_info);
            errorInfo.title = context.getString(R.string.dialog_button_text);
            errorInfo.subtitle = context.getString(R.string.ok);
        } else if (exception instanceof InvalidUrlWebviewException)
            errorInfo.message = context.getString(R.string.invalid_webview_error);
        else if (exception instanceof PushErrorInstantDenialException) {
            errorInfo.message = context.getString(R.string.push_denied_desc);
            errorInfo.title = context.getString(R.string.push_denied_text);
            errorInfo.subtitle = context.getString(R.string.push_denied_title);
        }
    }

    public final void mapMedicalChatPushError(AppException exception, ErrorInfo errorInfo) {
        // A single check that sets only message. Title keeps the accept default unless another
        // mapper changed it.
        if (exception instanceof MedicalChatPushErrorException)
            errorInfo.message = context.getString(R.string.send_message_error);
    }

    public final void mapNetworkError(AppException exception, ErrorInfo errorInfo) {
        // NetworkException also replaces the title with the aceptar text, while
        // CredentialsException changes message only.
        if (exception instanceof NetworkException) {
            errorInfo.message = context.getString(R.string.network_error_message);
            errorInfo.title = context.getString(R.string.aceptar);
        } else if (exception instanceof CredentialsException)
            errorInfo.message = context.getString(R.string.network_credentials_error);
        else if (exception instanceof AppTimeoutException) {
            // Both branches write the same message. The flag only decides whether title changes,
            // so isRetry false keeps the accept default from map.
            boolean isRetry = ((AppTimeoutException) exception).isRetry();
            if (!isRetry)
                errorInfo.message = context.getString(R.string.timeout_default_error_message);
            else {
                // Only a retryable timeout gets the button text
                errorInfo.message = context.getString(R.string.timeout_default_error_message);
                errorInfo.title = context.getString(R.string.aceptar);
            }
        }
    }

    public final void mapApiError(AppException exception, ErrorInfo errorInfo) {
        // The API exception carries a type enum. The switch picks a resource id, and message is
        // written once after it. getTypeException must not return null, since switching on a null
        // enum reference throws NullPointerException.
        if (exception instanceof TelretraApiException) {
            TypeTelretraApiException type = ((TelretraApiException) exception).getTypeException();
            int description;
            switch (type) {
                case BAD_REQUEST:
                    description = R.string.api_error_bad_request;
                    break;
                case UNAUTHORIZED:
                    description = R.string.api_error_unauthorized;
                    break;
                case NOT_FOUND:
                    description = R.string.api_error_not_found;
                    break;
                case EXPECTATION_FAILED:
                    description = R.string.api_error_payment_required;
                    break;
                case LOCKED:
                    description = R.string.api_error_locked;
                    break;
                case SERVER_ERROR:
                    description = R.string.api_error_server_error;
                    break;
                // Any enum constant not listed above falls here and gets the internal-error text.
                default:
                    description = R.string.api_error_internal_error;
                    break;
            }
            // One lookup shared by every case. The default branch ensures description is assigned
            // on every path before this line.
            errorInfo.message = context.getString(description);
        }
    }
}
