// Stand-in for Firebase Authentication's signed-in user (see FirebaseAuth). Like the real one it
// keeps the e-mail-verified state it had when it was loaded, until reload().
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final FirebaseAuth auth;
    final FirebaseAuth.Account account;
    private boolean emailVerified;

    FirebaseUser(FirebaseAuth auth, FirebaseAuth.Account account) {
        this.auth = auth;
        this.account = account;
        this.emailVerified = account.emailVerified;
    }

    public String getUid() {
        return account.uid;
    }

    public String getEmail() {
        return account.email;
    }

    public String getDisplayName() {
        return account.displayName;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public Task<Void> sendEmailVerification() {
        synchronized (auth) {
            auth.outbox.add(new FirebaseAuth.Mail("verifyEmail", account.email));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        // A request built without a display name clears the name here, unlike the library, which
        // leaves any field that the request did not set unchanged.
        account.displayName = request.getDisplayName();
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        auth.remove(account);
        return Tasks.forResult(null);
    }

    public Task<Void> reload() {
        synchronized (auth) {
            if (!auth.accounts.containsValue(account)) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "The user account has been deleted."));
            }
            emailVerified = account.emailVerified;
        }
        return Tasks.forResult(null);
    }
}
