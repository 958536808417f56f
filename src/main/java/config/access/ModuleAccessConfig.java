/*
 * Gson maps each annotated JSON key onto the matching public field, and the getters return those
 * values unchanged. The organization and professional entries stay as raw JSON element maps, so
 * callers read their contents themselves.
 */
package config.access;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonElement;

import java.util.Map;

public class ModuleAccessConfig {
    @SerializedName("image")
    public Integer imageId;
    @SerializedName("module")
    public String module;
    @SerializedName("organization")
    public Map<String, JsonElement> organization;
    @SerializedName("professional")
    public Map<String, JsonElement> professional;
    @SerializedName("room_id")
    public Integer roomId;

    public Integer getImageId() {
        return imageId;
    }

    public String getModule() {
        return module;
    }

    public Map<String, JsonElement> getOrganization() {
        return organization;
    }

    public Map<String, JsonElement> getProfessional() {
        return professional;
    }

    public Integer getRoomId() {
        return roomId;
    }
}
