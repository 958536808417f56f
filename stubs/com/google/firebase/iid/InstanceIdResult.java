// Stand-in for Firebase's older instance-id result (not served here).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
