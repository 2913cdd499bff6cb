package org.solmerio.engine.sourcecode.coverage.testwise_coverage;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.solmerio.engine.commons.util.LineRangeDeserializer;
import org.solmerio.engine.commons.util.LineRangeSerializer;
import org.solmerio.lib.commons.collections.CompactLines;
import org.jspecify.annotations.Nullable;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

/** Infos about a file for which coverage has been collected. */
public class FileInfo {
	/** File path. */
	@JsonProperty
	public final String path;

	/** Lines that are coverable in Teamscale Line Range Compact Format. */
	@JsonProperty
	@JsonSerialize(using = LineRangeSerializer.class)
	@JsonDeserialize(using = LineRangeDeserializer.class)
	public final @Nullable CompactLines coverableLines;

	/** Creator. */
	@JsonCreator
	public FileInfo(@JsonProperty String path, @JsonProperty @Nullable CompactLines coverableLines) {
		this.path = path;
		// coverableLines may be null, for example when it is absent from the JSON; equals and
		// hashCode then treat two null values as equal.
		this.coverableLines = coverableLines;
	}

	// --- WARNING: Adjust equals() and hashCode() when adding properties! ---

	@Override
	public final boolean equals(Object o) {
		// Equality covers both fields, and hashCode hashes the same two; a null argument fails the
		// instanceof test and yields false.
		if (o instanceof FileInfo that) {
			return Objects.equals(path, that.path) && Objects.equals(coverableLines, that.coverableLines);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(path, coverableLines);
	}
}
