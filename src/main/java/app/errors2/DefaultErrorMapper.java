/*
 * Converts a Throwable into one of the app's AppException instances, each obtained through a
 * static getInstance(). The HTTP-status methods (mapAuthError, mapNotFoundError, mapTimeoutError,
 * mapConnectionError, mapHttpError) read the status through getStatusCode and switch on it.
 * Unlisted codes fall back to a general exception of the same family, and a missing status gives
 * ErrorException. The other methods test the throwable's type with instanceof and return
 * ErrorException when nothing matches. The class holds no state, so each method can be called on
 * its own in any order.
 */
package app.errors2;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseAuthWeakPasswordException;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.common.ErrorException;
import com.telretra.app.domain.exceptions.tortavia.DocTVBadRequestException;
import com.telretra.app.domain.exceptions.tortavia.DocTVGeneralErrorException;
import com.telretra.app.domain.exceptions.tortavia.DocTVInvalidCreationEntityException;
import com.telretra.app.domain.exceptions.tortavia.DocTVInvalidUserDataException;
import com.telretra.app.domain.exceptions.tortavia.DocTVServerErrorException;
import com.telretra.app.domain.exceptions.tortavia.DocTVUserNotFoundException;
import com.telretra.app.domain.exceptions.firebaseauth.GeneralFirebaseAuthException;
import com.telretra.app.domain.exceptions.firebaseauth.InvalidCredentialsException;
import com.telretra.app.domain.exceptions.firebaseauth.InvalidUserException;
import com.telretra.app.domain.exceptions.firebaseauth.SameRegisterUserException;
import com.telretra.app.domain.exceptions.firebaseauth.TooManyRequestCodeException;
import com.telretra.app.domain.exceptions.firebaseauth.WeakPasswordException;
import com.telretra.app.domain.exceptions.firebasestore.GeneralFirebaseStoreException;
import com.telretra.app.domain.exceptions.meetingdoctors.MDoctorsInvalidApiKeyException;
import com.telretra.app.domain.exceptions.meetingdoctors.MDoctorsNoApiKeyException;
import com.telretra.app.domain.exceptions.meetingdoctors.MDoctorsUnauthorizedException;
import com.telretra.app.domain.exceptions.meetingdoctors.MDoctorsUnhandledException;
import com.telretra.app.domain.exceptions.network.AppTimeoutException;
import com.telretra.app.domain.exceptions.network.CredentialsException;
import com.telretra.app.domain.exceptions.network.NetworkException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import retrofit2.HttpException;

public class DefaultErrorMapper implements ErrorMapper {

    @Inject
    public DefaultErrorMapper() {
    }

    @Override
    public AppException mapAuthError(Throwable throwable) {
        Integer status = getStatusCode(throwable);
        // getStatusCode returns null for anything that is not an HttpException with a response.
        // This check has to come before the unboxing on the next line, which would throw a
        // NullPointerException on null.
        if (status == null) return ErrorException.getInstance();
        int statusCode = status;
        // A status of 422 gives the invalid-user-data exception and 500 gives the server-error
        // one. Any other code, for example 404, leaves the switch and gets the general exception.
        switch (statusCode) {
            case 422:
                return DocTVInvalidUserDataException.getInstance();
            case 500:
                return DocTVServerErrorException.getInstance();
        }
        return DocTVGeneralErrorException.getInstance();
    }

    @Override
    public AppException mapNotFoundError(Throwable throwable) {
        Integer status = getStatusCode(throwable);
        if (status == null) return ErrorException.getInstance();
        int statusCode = status;
        // This follows the same pattern as mapAuthError, except that 422 maps to the
        // invalid-creation-entity exception.
        switch (statusCode) {
            case 422:
                return DocTVInvalidCreationEntityException.getInstance();
            case 500:
                return DocTVServerErrorException.getInstance();
        }
        return DocTVGeneralErrorException.getInstance();
    }

    @Override
    public AppException mapNetworkError(Throwable throwable) {
        // Only java.util.concurrent.TimeoutException matches here. A
        // java.net.SocketTimeoutException is not a subtype of it, so it gets ErrorException from
        // this method, unlike in mapUnknownError.
        if (throwable instanceof TimeoutException) {
            return AppTimeoutException.getInstance(true);
        }
        return ErrorException.getInstance();
    }

    @Override
    public AppException mapServerError(Throwable throwable) {
        // Only Firestore exceptions are recognised. Every other throwable, HTTP errors included,
        // becomes ErrorException.
        if (throwable instanceof FirebaseFirestoreException) {
            return GeneralFirebaseStoreException.getInstance();
        }
        return ErrorException.getInstance();
    }

    @Override
    public AppException mapTimeoutError(Throwable throwable) {
        Integer status = getStatusCode(throwable);
        if (status == null) return ErrorException.getInstance();
        int statusCode = status;
        // A status of 404 gives user-not-found, 400 gives bad-request and 500 gives server-error.
        // For example, 401 has no case and gets the general exception.
        switch (statusCode) {
            case 404:
                return DocTVUserNotFoundException.getInstance();
            case 400:
                return DocTVBadRequestException.getInstance();
            case 500:
                return DocTVServerErrorException.getInstance();
        }
        return DocTVGeneralErrorException.getInstance();
    }

    @Override
    public AppException mapParseError(Throwable throwable) {
        // The order matters because the Firebase auth and too-many-requests exceptions extend
        // FirebaseException, and the weak-password exception extends the invalid-credentials one.
        // Testing a broader type first would hide the narrower mappings.
        if (throwable instanceof FirebaseAuthWeakPasswordException) {
            return WeakPasswordException.getInstance();
        } else if (throwable instanceof FirebaseAuthUserCollisionException) {
            return SameRegisterUserException.getInstance();
        } else if (throwable instanceof FirebaseAuthInvalidUserException) {
            return InvalidUserException.getInstance();
        } else if (throwable instanceof FirebaseAuthInvalidCredentialsException) {
            return InvalidCredentialsException.getInstance();
        } else if (throwable instanceof FirebaseTooManyRequestsException) {
            return TooManyRequestCodeException.getInstance();
        } else if (throwable instanceof FirebaseException) {
            return GeneralFirebaseAuthException.getInstance();
        }
        return ErrorException.getInstance();
    }

    @Override
    public AppException mapUnknownError(Throwable throwable) {
        // An HttpException with status 401 gives CredentialsException. Any other status gives ErrorException,
        // never the timeout branch, because the branches are exclusive.
        if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            return NetworkException.getInstance();
        } else if (throwable instanceof HttpException) {
            HttpException error = (HttpException) throwable;
            // This reads code() from the HttpException itself rather than going through
            // getStatusCode, so it does not depend on response() being present.
            int statusCode = error.code();
            if (statusCode == 401) {
                return CredentialsException.getInstance();
            }
        } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
            // The false flag here sets this timeout apart from the one built in mapNetworkError,
            // which passes true. This branch also catches SocketTimeoutException.
            return AppTimeoutException.getInstance(false);
        }
        return ErrorException.getInstance();
    }

    @Override
    public AppException mapConnectionError(Throwable throwable) {
        Integer status = getStatusCode(throwable);
        if (status == null) return ErrorException.getInstance();
        int statusCode = status;
        // The same status-to-exception table as mapTimeoutError, only with the cases listed in a
        // different order.
        switch (statusCode) {
            case 400:
                return DocTVBadRequestException.getInstance();
            case 404:
                return DocTVUserNotFoundException.getInstance();
            case 500:
                return DocTVServerErrorException.getInstance();
        }
        return DocTVGeneralErrorException.getInstance();
    }

    @Override
    public AppException mapHttpError(Throwable throwable) {
        Integer status = getStatusCode(throwable);
        if (status == null) return ErrorException.getInstance();
        int statusCode = status;
        // These codes map to the MDoctors family. Every other status, including 500, gives the
        // unhandled exception.
        switch (statusCode) {
            case 400:
                return MDoctorsNoApiKeyException.getInstance();
            case 401:
                return MDoctorsInvalidApiKeyException.getInstance();
            case 403:
                return MDoctorsUnauthorizedException.getInstance();
        }
        return MDoctorsUnhandledException.getInstance();
    }

    // Status code of the error's response, or null when there is none
    public final Integer getStatusCode(Throwable throwable) {
        // An HttpException whose response() is null also gives null, so callers treat it like a throwable with no
        // status.
        if (throwable instanceof HttpException && 
                ((HttpException) throwable).response() != null) {
            // The code comes from the Retrofit Response wrapped inside the exception.
            return ((HttpException) throwable).response().code();
        }
        return null;
    }

}
