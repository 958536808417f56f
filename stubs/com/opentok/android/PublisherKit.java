// Stand-in for the OpenTok video SDK's publisher (not served here): no camera or microphone; its
// view is a blank GLSurfaceView, and what it sends is told to the stand-in server as the state of
// its stream.
package com.opentok.android;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;
import com.google.gson.JsonObject;

public class PublisherKit {
    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError error);
    }

    private final GLSurfaceView view;
    private final BaseVideoRenderer renderer = new BaseVideoRenderer();
    private boolean publishAudio = true;
    private boolean publishVideo = true;
    PublisherListener listener;
    Session session;
    Stream stream;

    PublisherKit(Context context) {
        // The view is a blank GLSurfaceView with no camera behind it, whereas OpenTok's publisher
        // view shows the captured video.
        view = new GLSurfaceView(context);
    }

    public void setPublisherListener(PublisherListener listener) {
        this.listener = listener;
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    public View getView() {
        return view;
    }

    public boolean getPublishAudio() {
        return publishAudio;
    }

    public void setPublishAudio(boolean publishAudio) {
        this.publishAudio = publishAudio;
        if (session != null) session.update(this);
    }

    public boolean getPublishVideo() {
        return publishVideo;
    }

    public void setPublishVideo(boolean publishVideo) {
        this.publishVideo = publishVideo;
        if (session != null) session.update(this);
    }

    JsonObject state() {
        JsonObject state = new JsonObject();
        state.addProperty("hasAudio", publishAudio);
        state.addProperty("hasVideo", publishVideo);
        return state;
    }

    public void destroy() {
        if (session != null && stream != null) session.unpublish(this);
    }
}
