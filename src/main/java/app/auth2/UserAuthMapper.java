/*
 * Converts a FirebaseUser into a UserAuth domain object that holds its display name and email.
 */
package app.auth2;

import com.google.firebase.auth.FirebaseUser;
import com.telretra.app.domain.model.auth.UserAuth;

import javax.inject.Inject;

import app.errors2.Mapper;

public class UserAuthMapper extends Mapper<FirebaseUser, UserAuth> {

    @Inject
    public UserAuthMapper() {
    }

    @Override
    public FirebaseUser toRemote(UserAuth domain) {
        return null;
    }

    @Override
    public UserAuth toDomain(FirebaseUser remote) {
        if (remote == null) {
            return null;
        }

        return new UserAuth(
                remote.getDisplayName(),
                remote.getEmail()
        );
    }
}
