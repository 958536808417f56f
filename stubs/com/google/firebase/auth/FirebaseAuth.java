// Stand-in for Firebase Authentication's client (not served here): e-mail/password accounts kept in
// memory for the process. Accounts are created and signed in, verification and password-reset
// e-mails are recorded in an outbox, and each token request issues a new token. Tasks complete as
// the real ones do: listeners run on the main thread.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    /** One account as the service keeps it. */
    static final class Account {
        final String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
        final String email;
        String password;
        String displayName;
        boolean emailVerified;

        Account(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

    /** An e-mail the service sent: its kind ("verifyEmail" or "passwordReset"), address and code. */
    public static final class Mail {
        public final String kind;
        public final String email;
        public final String code;

        Mail(String kind, String email) {
            this.kind = kind;
            this.email = email;
            this.code = UUID.randomUUID().toString();
        }
    }

    final Map<String, Account> accounts = new HashMap<>();
    /** E-mails sent, oldest first, for runs and tests to read (as a user reads the inbox). */
    public final List<Mail> outbox = new ArrayList<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || !EMAIL.matcher(email).matches()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more."));
        }
        if (accounts.containsKey(email.toLowerCase())) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        }
        Account account = new Account(email, password);
        accounts.put(email.toLowerCase(), account);
        return signedIn(account);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        Account account = email == null ? null : accounts.get(email.toLowerCase());
        if (account == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        if (!account.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid."));
        }
        return signedIn(account);
    }

    private Task<AuthResult> signedIn(Account account) {
        FirebaseUser user = new FirebaseUser(this, account);
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (email == null || !accounts.containsKey(email.toLowerCase())) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        outbox.add(new Mail("passwordReset", email));
        return Tasks.forResult(null);
    }

    /** Applies the code of a verification e-mail, as following its link does. */
    public synchronized Task<Void> applyActionCode(String code) {
        for (Mail mail : outbox) {
            Account account = accounts.get(mail.email.toLowerCase());
            if (mail.code.equals(code) && account != null && mail.kind.equals("verifyEmail")) {
                account.emailVerified = true;
                return Tasks.forResult(null);
            }
        }
        return Tasks.forException(new FirebaseAuthActionCodeException("ERROR_INVALID_ACTION_CODE", "The action code is invalid."));
    }

    public synchronized Task<GetTokenResult> getAccessToken(boolean forceRefresh) {
        if (currentUser == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "No user is signed in."));
        }
        String token = UUID.randomUUID().toString();
        return Tasks.forResult(new GetTokenResult(token));
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    synchronized void remove(Account account) {
        accounts.remove(account.email.toLowerCase());
        if (currentUser != null && currentUser.account == account) currentUser = null;
    }
}
