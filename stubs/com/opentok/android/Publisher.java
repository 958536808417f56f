// Stand-in for the OpenTok video SDK's camera publisher (not served here): a PublisherKit whose
// camera can be switched, with no device behind it.
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Publisher build() {
            return new Publisher(context);
        }
    }

    private int camera;

    private Publisher(Context context) {
        super(context);
    }

    public void cycleCamera() {
        camera = (camera + 1) % 2;
    }
}
