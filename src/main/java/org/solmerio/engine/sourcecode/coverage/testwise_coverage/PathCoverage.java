package org.solmerio.engine.sourcecode.coverage.testwise_coverage;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

import org.jspecify.annotations.Nullable;

/** Coverage of the files in one path (a folder). */
public class PathCoverage {

	/** The path of the folder. */
	@JsonProperty
	public final String path;

	/** Coverage of the files in the path. */
	@JsonProperty
	public final List<FileCoverage> files;

	/** Creator. */
	@JsonCreator
	public PathCoverage(@JsonProperty String path, @JsonProperty List<FileCoverage> files) {
		this.path = path;
		this.files = files;
	}

	// --- WARNING: Adjust equals() and hashCode() when adding properties! ---

	@Override
	public final boolean equals(@Nullable Object o) {
		if (o instanceof PathCoverage that) {
			return Objects.equals(path, that.path) && Objects.equals(files, that.files);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(path, files);
	}
}
