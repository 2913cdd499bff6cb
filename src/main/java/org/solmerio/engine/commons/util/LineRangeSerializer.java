package org.solmerio.engine.commons.util;

import java.util.StringJoiner;

import org.solmerio.lib.commons.collections.CompactLines;

import tools.jackson.core.JsonGenerator;
import tools.jackson.databind.SerializationContext;
import tools.jackson.databind.ser.std.StdSerializer;

/**
 * Writes {@link CompactLines} as one JSON string in the compact line range format: single lines
 * and inclusive ranges, comma-separated and ascending, e.g. "1-3,5,9-10". No lines give "".
 */
public class LineRangeSerializer extends StdSerializer<CompactLines> {

	/** Constructor. */
	public LineRangeSerializer() {
		super(CompactLines.class);
	}

	/** {@inheritDoc} */
	@Override
	public void serialize(CompactLines lines, JsonGenerator generator, SerializationContext context) {
		StringJoiner ranges = new StringJoiner(",");
		int first = lines.nextLine(0);
		while (first >= 0) {
			int last = lines.nextMissingLine(first) - 1;
			ranges.add(first == last ? String.valueOf(first) : first + "-" + last);
			first = lines.nextLine(last + 1);
		}
		generator.writeString(ranges.toString());
	}
}
