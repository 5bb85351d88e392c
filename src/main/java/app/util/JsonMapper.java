/*
 * Wraps one shared Gson instance behind static methods for serializing, class-typed parsing,
 * Type-typed parsing and building List types; fromJsonWithType and getListType only forward.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The app's JSON mapper (Gson). Fields keep their declared names as keys ("V", "Source",
 * "isOpen"...), except where a field's @SerializedName gives another key.
 */
public class JsonMapper {
    /**
     * Gson keeps no per-call state, so one instance serves every caller and thread.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJsonWithType(String json, Type type) {
        return fromJson(json, type);
    }

    /** The type of a List of the given element class, for {@link #fromJson(String, Type)}. */
    public static Type listType(Class<?> elementType) {
        // E.g. listType(ComponentBean.class) is List<ComponentBean>; parsing with a bare
        // List.class would give Gson's own maps instead of beans.
        return TypeToken.getParameterized(List.class, elementType).getType();
    }

    public static Type getListType(Class<?> elementType) {
        return listType(elementType);
    }
}
