package org.solmerio.lib.commons.collections;

import java.util.Collection;

import org.jspecify.annotations.NullMarked;
import org.jspecify.annotations.Nullable;

/** Utility methods for collections. */
@NullMarked
public final class CollectionUtils {

	/** No instances. */
	private CollectionUtils() {
	}

	/** Returns whether the given collection is null or has no elements. */
	public static boolean isNullOrEmpty(@Nullable Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}
}
