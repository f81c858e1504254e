package com.app.itssky.mylibrary.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Reads JSON files from the assets and turns JSON text into beans.
 */
public class LocalJsonResolutionUtils {

    // The asset's text, read as UTF-8; a missing or unreadable asset gives "".
    public static String getJson(Context context, String fileName) {
        try (Scanner scanner = new Scanner(context.getAssets().open(fileName), "UTF-8")) {
            // "\\A" matches only the start of input, so next() returns the whole text; an empty
            // asset has no token and throws NoSuchElementException.
            return scanner.useDelimiter("\\A").next();
        } catch (IOException e) {
            return "";
        }
    }

    public static <T> T JsonToObject(String json, Class<T> type) {
        // Same as GsonUtils.jsonToJavaBean.
        return new Gson().fromJson(json, type);
    }

    // Parses a top-level JSON array; text that is not an array throws.
    public static <T> ArrayList<T> parseNoHeaderJArray(String json, Class<T> type) {
        Gson gson = new Gson();
        ArrayList<T> list = new ArrayList<>();
        // Elements keep their order; a JSON null element is added as null.
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, type));
        }
        return list;
    }
}
