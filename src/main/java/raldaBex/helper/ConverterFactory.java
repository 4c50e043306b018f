/*
 * Builds one converter per library key when the class loads, then hands out that shared instance
 * by key, falling back to the gson entry when no key is given.
 */
package raldaBex.helper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ConverterFactory
{
	public static final String GSON = "gson";
	public static final String JSON_SIMPLE = "json";
	
	final static Map<String, Converter> converterMap;
	
	static
	{
		Map<String, Converter> map = new HashMap<>();
		map.put(GSON, new GsonConverter());
		map.put(JSON_SIMPLE, new JsonConverter());
		converterMap = Collections.unmodifiableMap(map);
	}
	
	public static Converter getConverter() 
	{
		return getConverter(GSON);
	}

	public static Converter getConverter(String jsonLib)
	{
		// A key with no entry, such as "GSON" in upper case, yields null.
		return converterMap.get(jsonLib);
	}
}
