package org.solmerio.lib.commons.collections;

import java.util.BitSet;

import org.jspecify.annotations.NullMarked;
import org.jspecify.annotations.Nullable;

/** A set of line numbers, held compactly as a bit set. */
@NullMarked
public class CompactLines {

	/** The contained lines, one bit each. */
	private final BitSet lines = new BitSet();

	/** Adds the lines from firstLine to lastLine, both inclusive. */
	public void addRange(int firstLine, int lastLine) {
		lines.set(firstLine, lastLine + 1);
	}

	/** Returns the first contained line at or after fromLine, or -1 if there is none. */
	public int nextLine(int fromLine) {
		return lines.nextSetBit(fromLine);
	}

	/** Returns the first line at or after fromLine that is not contained. */
	public int nextMissingLine(int fromLine) {
		return lines.nextClearBit(fromLine);
	}

	@Override
	public String toString() {
		return lines.toString();
	}

	// --- WARNING: Adjust equals() and hashCode() when adding properties! ---

	@Override
	public final boolean equals(@Nullable Object o) {
		return o instanceof CompactLines that && lines.equals(that.lines);
	}

	@Override
	public final int hashCode() {
		return lines.hashCode();
	}
}
