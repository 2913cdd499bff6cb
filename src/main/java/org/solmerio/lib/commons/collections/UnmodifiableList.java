package org.solmerio.lib.commons.collections;

import java.util.AbstractList;
import java.util.List;

import org.jspecify.annotations.NullMarked;

/** A read-only view of a list: every method that would change it throws. */
@NullMarked
public class UnmodifiableList<E> extends AbstractList<E> {

	/** The viewed list. */
	private final List<E> list;

	/** Creates a read-only view of the given list. */
	public UnmodifiableList(List<E> list) {
		this.list = list;
	}

	@Override
	public E get(int index) {
		return list.get(index);
	}

	@Override
	public int size() {
		return list.size();
	}
}
