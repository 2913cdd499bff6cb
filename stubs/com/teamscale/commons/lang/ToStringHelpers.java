package com.teamscale.commons.lang;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

/**
 * Stand-in for an outside string helper that can't be had here: hands on to commons-lang3, which
 * builds the string from the object's field names and values by reflection.
 */
public final class ToStringHelpers {

	/** No instances. */
	private ToStringHelpers() {
	}

	/** Returns a builder whose toString shows the given object's field names and values. */
	public static ReflectionToStringBuilder toReflectiveStringHelper(Object object) {
		return new ReflectionToStringBuilder(object);
	}
}
