/*
 * Gson adapter pair. serialize writes a two-member wrapper object. deserialize requires both
 * members through getRequiredMember, loads the class named in type through resolveType, and then
 * has Gson decode data as that class.
 */
package com.telretra.app.presentation.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/** Stores the concrete class name next to the data so an interface type can be restored. */
public class InterfaceAdapter<T> implements JsonSerializer<T>, JsonDeserializer<T> {

    @Override
    public final JsonElement serialize(T object, Type interfaceType, JsonSerializationContext context) {
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("type", object.getClass().getName());
        // serialize(object) uses the object's runtime class, so data holds the fields of the
        // concrete class.
        wrapper.add("data", context.serialize(object));
        return wrapper;
    }

    public final JsonElement getRequiredMember(JsonObject json, String memberName) {
        JsonElement member = json.get(memberName);
        if (member == null) {
            throw new JsonParseException("no '" + memberName + "' member found in json file.");
        }
        return member;
    }

    public final Type resolveType(JsonElement typeAsJson) {
        try {
            // Class.forName needs the fully qualified name that serialize wrote; an unknown name
            // becomes a JsonParseException.
            return Class.forName(typeAsJson.getAsString());
        } catch (ClassNotFoundException cnfe) {
            throw new JsonParseException(cnfe);
        }
    }

    @Override
    public final T deserialize(JsonElement json, Type interfaceType, JsonDeserializationContext context) throws JsonParseException {
        // This cast throws ClassCastException when json is not an object, such as a bare string or
        // an array.
        JsonObject wrapper = (JsonObject) json;
        JsonElement typeName = getRequiredMember(wrapper, "type");
        JsonElement data = getRequiredMember(wrapper, "data");
        Type actualType = resolveType(typeName);
        return context.deserialize(data, actualType);
    }
}
