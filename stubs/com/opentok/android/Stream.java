// Stand-in for the OpenTok video SDK's Stream (not served here): a stream as the stand-in server
// lists it, with its id, its connection and whether it carries audio and video.
package com.opentok.android;

import com.google.gson.JsonObject;

public class Stream {
    public enum StreamVideoType { StreamVideoTypeCamera, StreamVideoTypeScreen }

    private final String streamId;
    final String connectionId;
    private final boolean hasAudio;
    private final boolean hasVideo;

    Stream(String streamId, String connectionId, boolean hasAudio, boolean hasVideo) {
        this.streamId = streamId;
        this.connectionId = connectionId;
        this.hasAudio = hasAudio;
        this.hasVideo = hasVideo;
    }

    static Stream from(JsonObject json) {
        return new Stream(json.get("streamId").getAsString(), json.get("connectionId").getAsString(),
                json.get("hasAudio").getAsBoolean(), json.get("hasVideo").getAsBoolean());
    }

    public String getStreamId() {
        return streamId;
    }

    public boolean hasAudio() {
        return hasAudio;
    }

    public boolean hasVideo() {
        return hasVideo;
    }
}
