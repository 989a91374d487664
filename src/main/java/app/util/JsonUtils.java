package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import com.google.gson.JsonArray;
import com.google.gson.JsonSyntaxException;

/**
 * The app's one Gson wrapper. Several names of the same two operations are kept because callers
 * use them all: toJson / gsonString / vo2Json, and fromJson / parseObject / gsonToObject / json2VO.
 */
public final class JsonUtils {

    /**
     * Void (the data of HttpData<Void> replies, e.g. the SMS code request) reads as null whatever
     * the JSON holds: Gson cannot make a Void itself.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
                @Override
                public void write(JsonWriter out, Void value) throws IOException {
                    out.nullValue();
                }

                @Override
                public Void read(JsonReader in) throws IOException {
                    in.skipValue();
                    return null;
                }
            })
            .create();

    private JsonUtils() {
    }

    public static Gson getGson() {
        return GSON;
    }

    /** JSON text of the object; "null" for null. */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The object the JSON text describes, or null when the text is null, empty or not valid JSON
     * of that shape.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> T gsonToObject(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> T json2VO(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static String gsonString(Object object) {
        return toJson(object);
    }

    public static String vo2Json(Object object) {
        return toJson(object);
    }

    /** The values as one JSON array, e.g. ("id", 0, "ok") gives ["id",0,"ok"]. */
    public static String toJsonArrayString(Object... values) {
        JsonArray array = new JsonArray();
        if (values != null) {
            for (Object value : values) {
                array.add(GSON.toJsonTree(value));
            }
        }
        return GSON.toJson(array);
    }
}
