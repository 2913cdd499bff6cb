/*
 * Holds one file's name together with its covered lines as a value that Jackson reads and writes,
 * with the covered lines passed through the line-range serializer and deserializer. Equality and
 * hashing both depend on exactly these two fields.
 */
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

/** Coverage for one file. */
public class FileCoverage {

	@JsonProperty
	public final String fileName;

	/**
	 * Covered lines of the file in Teamscale line range compact format.
	 */
	@JsonProperty
	@JsonSerialize(using = LineRangeSerializer.class)
	@JsonDeserialize(using = LineRangeDeserializer.class)
	public final CompactLines coveredLines;

	/** Creator. */
	@JsonCreator
	public FileCoverage(@JsonProperty String fileName, @JsonProperty CompactLines coveredLines) {
		this.fileName = fileName;
		this.coveredLines = coveredLines;
	}

	// --- WARNING: Adjust equals() and hashCode() when adding properties! ---

	@Override
	public final boolean equals(@Nullable Object o) {
		// The pattern match yields false for null and for other types; both methods are final, so
		// subclasses cannot change this comparison.
		if (o instanceof FileCoverage that) {
			return Objects.equals(fileName, that.fileName) && Objects.equals(coveredLines, that.coveredLines);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Hashes the same two fields that equals compares, so equal instances always share a hash
		// code.
		return Objects.hash(fileName, coveredLines);
	}
}
