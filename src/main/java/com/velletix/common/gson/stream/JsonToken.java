package com.velletix.common.gson.stream;

/**
 * A structure, name or value type in a JSON-encoded string.
 *
 */
public enum JsonToken {

	/**
	 * The opening of a JSON array. Written using JsonWriter#beginArray and read using JsonReader#beginArray.
	 */
	BEGIN_ARRAY,

	/**
	 * The closing of a JSON array. Written using JsonWriter#endArray and read using JsonReader#endArray.
	 */
	END_ARRAY,

	/**
	 * The opening of a JSON object. Written using JsonWriter#beginObject and read using JsonReader#beginObject.
	 */
	BEGIN_OBJECT,

	/**
	 * The closing of a JSON object. Written using JsonWriter#endObject and read using JsonReader#endObject.
	 */
	END_OBJECT,

	/**
	 * A JSON property name. Within objects, tokens alternate between names and their values. Written using
	 * JsonWriter#name and read using JsonReader#nextName
	 */
	NAME,

	/**
	 * A JSON string.
	 */
	STRING,

	/**
	 * A JSON number represented in this API by a `double`, using double-precision arithmetic. This enum treats all
	 * numbers the same. Different types can be requested when reading numbers with JsonReader#nextString. Floating
	 * point
	 * literals outside of the range `Double.MIN_VALUE` to `Double.MAX_VALUE` will be parsed lossily to either positive
	 * or
	 * negative infinity, `POSITIVE_INFINITY` and `NEGATIVE_INFINITY`, respectively.
	 */
	NUMBER,

	/**
	 * A JSON `true` or `false` literal.
	 */
	BOOLEAN,

	/**
	 * A JSON `null` literal.
	 */
	NULL,

	/**
	 * The end of the JSON stream. This sentinel value is returned by JsonReader#peek() to signal that the JSON-encoded
	 * value has no more tokens.
	 */
	END_DOCUMENT,
}
