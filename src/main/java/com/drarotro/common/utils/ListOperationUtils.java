package com.drarotro.common.utils;

import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * Small look-ups on lists and streams.
 */
public final class ListOperationUtils {

	private ListOperationUtils() {
	}

	/**
	 * @return the first element matching the predicate, null when none does or there is no list
	 */
	public static <T> T firstOrDefault(Iterable<T> pList, Predicate<? super T> pPredicate) {
		if (pList == null) {
			return null;
		}
		for (T element : pList) {
			if (pPredicate.test(element)) {
				return element;
			}
		}
		return null;
	}

	/**
	 * @return the elements of the stream that are of this class, as that class
	 */
	public static <T> Stream<T> filterAndCastList(Stream<?> pStream, Class<T> pClass) {
		return pStream.filter(pClass::isInstance).map(pClass::cast);
	}
}
