// Stand-in for the OpenTok video SDK's subscriber (not served here): no video is decoded; its view
// is a plain filled view standing for the remote stream, described by that stream's id.
package com.opentok.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class SubscriberKit {
    public interface SubscriberListener {
        void onConnected(SubscriberKit subscriber);

        void onDisconnected(SubscriberKit subscriber);

        void onError(SubscriberKit subscriber, OpentokError error);
    }

    private final Stream stream;
    private final View view;
    private final BaseVideoRenderer renderer = new BaseVideoRenderer();
    SubscriberListener listener;

    SubscriberKit(Context context, Stream stream) {
        this.stream = stream;
        view = new View(context);
        view.setBackgroundColor(Color.DKGRAY);
        view.setContentDescription(stream.getStreamId());
    }

    public void setSubscriberListener(SubscriberListener listener) {
        this.listener = listener;
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    public View getView() {
        return view;
    }

    public Stream getStream() {
        return stream;
    }

    public void destroy() {
        listener = null;
    }
}
