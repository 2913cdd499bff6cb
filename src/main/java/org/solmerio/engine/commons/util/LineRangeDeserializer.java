package org.solmerio.engine.commons.util;

import org.solmerio.lib.commons.collections.CompactLines;

import tools.jackson.core.JsonParser;
import tools.jackson.databind.DeserializationContext;
import tools.jackson.databind.deser.std.StdDeserializer;

/**
 * Reads {@link CompactLines} from one JSON string in the compact line range format written by
 * {@link LineRangeSerializer}. A malformed string fails the read.
 */
public class LineRangeDeserializer extends StdDeserializer<CompactLines> {

	/** Constructor. */
	public LineRangeDeserializer() {
		super(CompactLines.class);
	}

	/** {@inheritDoc} */
	@Override
	public CompactLines deserialize(JsonParser parser, DeserializationContext context) {
		String text = _parseString(parser, context, this);
		CompactLines lines = new CompactLines();
		if (text.isEmpty()) {
			return lines;
		}
		try {
			for (String range : text.split(",")) {
				String[] bounds = range.split("-", 2);
				int first = Integer.parseInt(bounds[0]);
				lines.addRange(first, bounds.length == 1 ? first : Integer.parseInt(bounds[1]));
			}
		} catch (NumberFormatException | IndexOutOfBoundsException e) {
			throw context.weirdStringException(text, CompactLines.class, "not in line range format");
		}
		return lines;
	}
}
