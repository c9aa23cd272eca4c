// Stand-in for the maker's shared library, which no registry serves: only the members that the app calls.
package com.renverix.common.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Small replacement for the maker's JSON helper, handing on to Gson, which binds by field name.
 */
public class JsonUtil {

	private static final Gson gson = new Gson();

	public static <T> T parseObject(String json, Class<T> cls) {
		return gson.fromJson(json, cls);
	}

	@SuppressWarnings("unchecked")
	public static <T> List<T> parseList(String json, Class<T> cls) {
		return (List<T>) gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
	}

	public static String toJson(List<?> list) {
		return gson.toJson(list);
	}
}
