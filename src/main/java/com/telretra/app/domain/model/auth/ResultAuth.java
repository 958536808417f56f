/*
 * Describes the outcome of one authentication step as a TypeResponse tag plus an optional payload,
 * built only through the static factories because every constructor is private. Factories taking a
 * UserAuth go through the two-argument constructor, which also hands the user to the SessionInfo
 * singleton, so merely creating such a result changes session state before the caller sees it. The
 * no-argument factories and getSignInPhoneCodeSent leave SessionInfo untouched, the latter
 * carrying a verification id instead. A token can be attached afterwards with setToken.
 */
package com.telretra.app.domain.model.auth;

import com.telretra.app.domain.model.session.SessionInfo;

public class ResultAuth {

    /**
     * Each value but NONE is produced by exactly one factory below, and the tag decides which
     * payload is filled: a UserAuth for check-signed-in, sign-in, sign-up and phone-completed
     * results, a verification id for SIGN_IN_PHONE_CODE_SENT, and nothing for cancel, reload, link
     * and delete outcomes.
     */
    public enum TypeResponse {
        NONE,
        CHECK_IS_SIGNED_IN,
        SIGN_IN_EMAIL_PASS,
        SIGN_IN_FACEBOOK_OK,
        SIGN_IN_FACEBOOK_REQ_PASS,
        SIGN_IN_FACEBOOK_LINK_OK,
        SIGN_IN_EMAIL_PASS_NO_USERNAME,
        SIGN_IN_EMAIL_PASS_USERNAME,
        SIGN_IN_PHONE_VERIFICATION_COMPLETED,
        SIGN_IN_PHONE_CODE_SENT,
        SIGN_UP_EMAIL_PASS_OK,
        SIGN_UP_EMAIL_PASS_REQ_FACEBOOK,
        SIGN_UP_EMAIL_PAS_FACEBOOK_OK,
        USER_FACEBOOK_CANCEL,
        USER_RELOAD_OK,
        USER_RELOAD_FAILED,
        USER_FACEBOOK_LINKED_OK,
        USER_FACEBOOK_LINK_FAILED,
        FIREBASE_USER_DELETED_OK,
        FIREBASE_USER_DELETED_FAILED
    }

    /**
     * No constructor sets this, so it stays null until setToken is called on an already built
     * result.
     */
    private String token;

    /**
     * The one field every constructor assigns; being final, a result's tag cannot change after
     * construction.
     */
    private final TypeResponse typeResponse;

    /**
     * Null for payload-free and code-sent results; otherwise holds whatever the factory was given,
     * null included.
     */
    private UserAuth userAuth;

    /**
     * Set only through getSignInPhoneCodeSent; null for every other result.
     */
    private String verificationId;

    public static ResultAuth getCheckIsSignedIn(UserAuth userAuth) {
        return new ResultAuth(TypeResponse.CHECK_IS_SIGNED_IN, userAuth);
    }

    public static ResultAuth getFirebaseUserDeletedFailed() {
        return new ResultAuth(TypeResponse.FIREBASE_USER_DELETED_FAILED);
    }

    public static ResultAuth getFirebaseUserDeletedOk() {
        return new ResultAuth(TypeResponse.FIREBASE_USER_DELETED_OK);
    }

    public static ResultAuth getSignInEmailPass(UserAuth userAuth) {
        return new ResultAuth(TypeResponse.SIGN_IN_EMAIL_PASS, userAuth);
    }

    public static ResultAuth getSignInEmailPassNoUserName(UserAuth userAuth) {
        return new ResultAuth(TypeResponse.SIGN_IN_EMAIL_PASS_NO_USERNAME, userAuth);
    }

    public static ResultAuth getSignInEmailPassWithUserName(UserAuth userAuth) {
        return new ResultAuth(TypeResponse.SIGN_IN_EMAIL_PASS_USERNAME, userAuth);
    }

    public static ResultAuth getSignInFacebookLinkOK(UserAuth userAuth) {
        return new ResultAuth(TypeResponse.SIGN_IN_FACEBOOK_LINK_OK, userAuth);
    }

    public static ResultAuth getSignInFacebookOK(UserAuth userAuth) {
        return new ResultAuth(TypeResponse.SIGN_IN_FACEBOOK_OK, userAuth);
    }

    public static ResultAuth getSignInFacebookReqPass(UserAuth userAuth) {
        return new ResultAuth(TypeResponse.SIGN_IN_FACEBOOK_REQ_PASS, userAuth);
    }

    /**
     * Stores the id as verificationId while userAuth stays null, and unlike the UserAuth factories
     * it does not call into SessionInfo.
     */
    public static ResultAuth getSignInPhoneCodeSent(String id) {
        return new ResultAuth(TypeResponse.SIGN_IN_PHONE_CODE_SENT, id);
    }

    public static ResultAuth getSignInPhoneCompleted(UserAuth userAuth) {
        return new ResultAuth(TypeResponse.SIGN_IN_PHONE_VERIFICATION_COMPLETED, userAuth);
    }

    public static ResultAuth getSignUpEmailPassFacebookOK(UserAuth userAuth) {
        return new ResultAuth(TypeResponse.SIGN_UP_EMAIL_PAS_FACEBOOK_OK, userAuth);
    }

    public static ResultAuth getSignUpEmailPassOK(UserAuth userAuth) {
        return new ResultAuth(TypeResponse.SIGN_UP_EMAIL_PASS_OK, userAuth);
    }

    public static ResultAuth getSignUpEmailReqFacebook(UserAuth userAuth) {
        return new ResultAuth(TypeResponse.SIGN_UP_EMAIL_PASS_REQ_FACEBOOK, userAuth);
    }

    public static ResultAuth getUserFacebookCancel() {
        return new ResultAuth(TypeResponse.USER_FACEBOOK_CANCEL);
    }

    public static ResultAuth getUserFacebookLinkFailed() {
        return new ResultAuth(TypeResponse.USER_FACEBOOK_LINK_FAILED);
    }

    public static ResultAuth getUserFacebookLinkedOk() {
        return new ResultAuth(TypeResponse.USER_FACEBOOK_LINKED_OK);
    }

    public static ResultAuth getUserReloadFailed() {
        return new ResultAuth(TypeResponse.USER_RELOAD_FAILED);
    }

    public static ResultAuth getUserReloadOk() {
        return new ResultAuth(TypeResponse.USER_RELOAD_OK);
    }

    /**
     * Payload-free results: userAuth, verificationId and token all stay null, and SessionInfo is
     * not touched.
     */
    private ResultAuth(TypeResponse typeResponse) {
        this.typeResponse = typeResponse;
    }

    private ResultAuth(TypeResponse typeResponse, UserAuth userAuth) {
        this.typeResponse = typeResponse;

        this.userAuth = userAuth;
        // Runs inside the constructor and even when userAuth is null, so for example
        // getSignInEmailPass(u) both returns a result holding u and passes u to
        // SessionInfo.setUserAuth before the factory returns.
        SessionInfo.getInstance().setUserAuth(userAuth);
    }

    private ResultAuth(TypeResponse typeResponse, String id) {
        this.typeResponse = typeResponse;

        this.verificationId = id;
    }

    public String getToken() {
        return token;
    }

    public TypeResponse getTypeResponse() {
        return typeResponse;
    }

    public UserAuth getUserAuth() {
        return userAuth;
    }

    public String getVerificationId() {
        return verificationId;
    }

    /**
     * The only setter; typeResponse is final and userAuth and verificationId have no setters, so
     * token is the sole field changeable after a factory call.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
