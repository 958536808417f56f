/*
 * Turns an HTTP status code from a failed remote call into an AppException, using a separate table
 * for each remote service. errorFor is the entry point: it picks the table from an ApiService
 * value and passes the code on, and the Rx error mappers call it with the code read from a
 * Retrofit HttpException. Each table is a switch whose default returns a general exception, so no
 * code is left unmapped. The methods are static and keep no state, and each exception comes from
 * its class's getInstance rather than being constructed here.
 */
package app.error;

import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.alleria.CPBadRequestException;
import com.telretra.app.domain.exceptions.alleria.CPConflictException;
import com.telretra.app.domain.exceptions.alleria.CPGeneralException;
import com.telretra.app.domain.exceptions.alleria.CPInvalidCredentialsException;
import com.telretra.app.domain.exceptions.alleria.CPNoContentException;
import com.telretra.app.domain.exceptions.alleria.CPServerException;
import com.telretra.app.domain.exceptions.alleria.CPTokenException;
import com.telretra.app.domain.exceptions.common.ErrorException;
import com.telretra.app.domain.exceptions.tortavia.DocTVBadRequestException;
import com.telretra.app.domain.exceptions.tortavia.DocTVGeneralErrorException;
import com.telretra.app.domain.exceptions.tortavia.DocTVInvalidCreationEntityException;
import com.telretra.app.domain.exceptions.tortavia.DocTVInvalidUserDataException;
import com.telretra.app.domain.exceptions.tortavia.DocTVServerErrorException;
import com.telretra.app.domain.exceptions.tortavia.DocTVTokenException;
import com.telretra.app.domain.exceptions.tortavia.DocTVUserNotFoundException;
import com.telretra.app.domain.exceptions.silexapi.TelretraApiException;
import com.telretra.app.domain.exceptions.silexapi.TypeTelretraApiException;

/**
 * Holds only static methods, so no instance is needed to map a code.
 */
public class HttpErrorMapper {

    /**
     * AlleRia calls other than login. Here 401 means the token was rejected, so it maps to
     * CPTokenException. An unlisted code such as 403 gives CPGeneralException.
     */
    public static AppException alleRiaError(int statusCode) {
        // Each case returns at once, so no break is needed and the order of the cases does not
        // change the result.
        switch (statusCode) {
            // 204 is a success code in HTTP, yet a caller that routes it here still gets
            // CPNoContentException.
            case 204: {
                return CPNoContentException.getInstance();
            }
            case 409: {
                return CPConflictException.getInstance();
            }
            case 500: {
                return CPServerException.getInstance();
            }
            case 400: {
                return CPBadRequestException.getInstance();
            }
            case 401: {
                return CPTokenException.getInstance();
            }
            default: {
                return CPGeneralException.getInstance();
            }
        }
    }

    /**
     * Same table as alleRiaError except for 401. On login, 401 means the credentials were
     * refused, not that the token was rejected.
     */
    public static AppException alleRiaLoginError(int statusCode) {
        switch (statusCode) {
            case 204: {
                return CPNoContentException.getInstance();
            }
            case 409: {
                return CPConflictException.getInstance();
            }
            case 500: {
                return CPServerException.getInstance();
            }
            case 400: {
                return CPBadRequestException.getInstance();
            }
            case 401: {
                return CPInvalidCredentialsException.getInstance();
            }
            // 403, 404 and 422 have no case here and land in CPGeneralException, as they do in
            // alleRiaError.
            default: {
                return CPGeneralException.getInstance();
            }
        }
    }

    /**
     * Used for TORTAVIA_ADD_USER. There is no 400 or 404 case, so a 400 gives
     * DocTVGeneralErrorException, while 422 gives DocTVInvalidCreationEntityException.
     */
    public static AppException tortaViaAddUserError(int statusCode) {
        switch (statusCode) {
            case 500: {
                return DocTVServerErrorException.getInstance();
            }
            case 401: {
                return DocTVTokenException.getInstance();
            }
            case 422: {
                return DocTVInvalidCreationEntityException.getInstance();
            }
            default: {
                // Reached by every code without a case above, including 400, 403 and 404.
                return DocTVGeneralErrorException.getInstance();
            }
        }
    }

    /**
     * Same mapping as tortaViaGetUserOtacError. If one changes without the other, the two user
     * lookups report the same failure differently.
     */
    public static AppException tortaViaGetUserError(int statusCode) {
        switch (statusCode) {
            case 400: {
                return DocTVBadRequestException.getInstance();
            }
            case 404: {
                // A 404 is reported as a missing user rather than as a general failure.
                return DocTVUserNotFoundException.getInstance();
            }
            case 500: {
                return DocTVServerErrorException.getInstance();
            }
            case 401: {
                return DocTVTokenException.getInstance();
            }
            default: {
                return DocTVGeneralErrorException.getInstance();
            }
        }
    }

    /**
     * Used for TORTAVIA_GET_USER_OTAC. Four codes are listed: 400 gives DocTVBadRequestException,
     * 404 DocTVUserNotFoundException, 500 DocTVServerErrorException and 401 DocTVTokenException,
     * while a 403 falls to DocTVGeneralErrorException.
     */
    public static AppException tortaViaGetUserOtacError(int statusCode) {
        switch (statusCode) {
            case 400: {
                return DocTVBadRequestException.getInstance();
            }
            case 404: {
                return DocTVUserNotFoundException.getInstance();
            }
            case 500: {
                return DocTVServerErrorException.getInstance();
            }
            case 401: {
                return DocTVTokenException.getInstance();
            }
            default: {
                return DocTVGeneralErrorException.getInstance();
            }
        }
    }

    /**
     * Used for TORTAVIA_REMOVE_USER_PERMANENTLY. Only 404 and 500 are listed, so 401 gives
     * DocTVGeneralErrorException here, while the other TortaVia tables map it to
     * DocTVTokenException.
     */
    public static AppException tortaViaRemoveUserError(int statusCode) {
        switch (statusCode) {
            case 404: {
                return DocTVUserNotFoundException.getInstance();
            }
            case 500: {
                return DocTVServerErrorException.getInstance();
            }
            default: {
                // Also reached by 400 and 422.
                return DocTVGeneralErrorException.getInstance();
            }
        }
    }

    /**
     * Here 422 means the user data failed validation. In tortaViaAddUserError the same code means
     * an invalid creation entity.
     */
    public static AppException tortaViaValidateUserError(int statusCode) {
        // There is no 400 or 404 case, so either one gives DocTVGeneralErrorException.
        switch (statusCode) {
            case 401: {
                return DocTVTokenException.getInstance();
            }
            case 500: {
                return DocTVServerErrorException.getInstance();
            }
            case 422: {
                return DocTVInvalidUserDataException.getInstance();
            }
            default: {
                return DocTVGeneralErrorException.getInstance();
            }
        }
    }

    /**
     * Every code yields the same TelretraApiException class and only the TypeTelretraApiException value
     * varies. For example, 423 gives LOCKED and 418 gives GENERAL.
     */
    public static AppException telretraApiError(int statusCode) {
        // Left unassigned here. Every branch of the switch below, default included, assigns it
        // before the return, which Java's definite-assignment check requires.
        TypeTelretraApiException apiException;

        switch (statusCode) {
            case 423: {
                apiException = TypeTelretraApiException.LOCKED;
                // Each break is needed: without them, case 423 would fall through every later case
                // and end as GENERAL.
                break;
            }
            case 417: {
                apiException = TypeTelretraApiException.EXPECTATION_FAILED;
                break;
            }
            case 500: {
                apiException = TypeTelretraApiException.SERVER_ERROR;
                break;
            }
            case 404: {
                apiException = TypeTelretraApiException.NOT_FOUND;
                break;
            }
            case 401: {
                apiException = TypeTelretraApiException.UNAUTHORIZED;
                break;
            }
            case 400: {
                apiException = TypeTelretraApiException.BAD_REQUEST;
                break;
            }
            default: {
                // Codes such as 403 or 409 land here and map to GENERAL.
                apiException = TypeTelretraApiException.GENERAL;
                break;
            }
        }

        // There is one return for all codes and only the type argument differs, so 404, for
        // example, builds the exception with NOT_FOUND.
        return TelretraApiException.getInstance(apiException);
    }

    /**
     * Picks the status table by service. NORROREX_GET_USER has no case, so it gets ErrorException
     * whatever the code. A null apiService throws NullPointerException from the enum switch.
     */
    public static AppException errorFor(ApiService apiService, int statusCode) {
        // errorFor(CLINIC_POINT_LOGIN, 401) goes to alleRiaLoginError and gives
        // CPInvalidCredentialsException, while errorFor(CLINIC_POINT, 401) goes to alleRiaError
        // and gives CPTokenException.
        switch (apiService) {
            case TORTAVIA_VALIDATE_USER: {
                return tortaViaValidateUserError(statusCode);
            }
            case TORTAVIA_ADD_USER: {
                return tortaViaAddUserError(statusCode);
            }
            case TORTAVIA_GET_USER: {
                return tortaViaGetUserError(statusCode);
            }
            case TORTAVIA_GET_USER_OTAC: {
                return tortaViaGetUserOtacError(statusCode);
            }
            case TORTAVIA_REMOVE_USER_PERMANENTLY: {
                return tortaViaRemoveUserError(statusCode);
            }
            case CLINIC_POINT_LOGIN: {
                return alleRiaLoginError(statusCode);
            }
            case CLINIC_POINT: {
                return alleRiaError(statusCode);
            }
            case TELRETRA_API: {
                return telretraApiError(statusCode);
            }
            // Besides NORROREX_GET_USER, any constant later added to ApiService without a case
            // here also lands in this branch.
            default: {
                return ErrorException.getInstance();
            }

        }
    }

}
