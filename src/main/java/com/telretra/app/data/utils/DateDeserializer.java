/*
 * Plugs into Gson as the JsonDeserializer for java.util.Date, so Gson hands deserialize each JSON
 * element bound to a Date.
 */
package com.telretra.app.data.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

import javax.inject.Inject;

public class DateDeserializer implements JsonDeserializer<Date> {

    /**
     * Empty, so the injector can build it with no dependencies.
     */
    @Inject
    public DateDeserializer() {
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return null;
    }
}
