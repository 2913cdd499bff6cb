package org.solmerio.engine.sourcecode.coverage.testwise_coverage;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teamscale.commons.lang.ToStringHelpers;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.solmerio.engine.commons.util.LineRangeDeserializer;
import org.solmerio.engine.commons.util.LineRangeSerializer;
import org.solmerio.engine.index.shared.tests.ETestExecutionResult;
import org.solmerio.lib.commons.collections.CollectionUtils;
import org.solmerio.lib.commons.collections.CompactLines;
import org.jspecify.annotations.NullMarked;
import org.jspecify.annotations.Nullable;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

/**
 * Info about a specific test case, i.e. which path or region it covers inside
 * the file and the execution result of that test.
 */
@NullMarked
public class TestInfo {

	/**
	 * Shared by the field annotation and the creator parameter so the JSON key "duration" maps to
	 * the duration field in both directions.
	 */
	private static final String DURATION_PROPERTY = "duration";

	/** Unique name of the test. */
	@JsonProperty
	public final String uniformPath;

	@JsonProperty
	public final @Nullable List<String> testLocations;

	/** The parameters of the test (might be empty). */
	@JsonProperty
	public final @Nullable List<TestParameter> parameters;

	/** Content of the test. */
	@JsonProperty
	public final @Nullable String content;

	/** Execution duration in seconds. */
	@JsonProperty(DURATION_PROPERTY)
	public final @Nullable Double duration;

	/** Execution result. */
	@JsonProperty
	public final @Nullable ETestExecutionResult result;

	/** Additional information about the test execution result. */
	@JsonProperty
	public final @Nullable String message;

	/** Precise coverage for path impact coverage. */
	@JsonProperty
	public @Nullable List<PathCoverage> paths;

	/** Human-readable name of the test. */
	@JsonProperty
	public final @Nullable String readableName;

	/** Hash value to determine if testable item has changed. */
	@JsonProperty
	public final @Nullable String hash;

	/**
	 * Code Coverage i.e. executed lines. Key is the source artifact identifier/path,
	 * values are the executed lines as ranges in Teamscale line range compact
	 * format.
	 */
	@JsonProperty
	@JsonSerialize(contentUsing = LineRangeSerializer.class)
	@JsonDeserialize(contentUsing = LineRangeDeserializer.class)
	public final @Nullable Map<String, CompactLines> coverage;

	/** Raw properties provided by the running framework. */
	@JsonProperty
	public final @Nullable Map<String, String> properties;

	/**
	 * An external link to an infosystem containing more details about this test.
	 */
	@JsonProperty
	public final @Nullable String externalLink;

	/**
	 * Related specification items, e.g. how the test relates to a requirement.
	 */
	@JsonProperty
	public final @Nullable List<String> associatedSpecItems;

	/** Creator for test cases without coverage (e.g. only test names). */
	public TestInfo(String uniformPath) {
		// Every optional field is null, and paths keeps its default null, so isEmpty returns true
		// for a test built this way.
		this.uniformPath = uniformPath;
		this.testLocations = null;
		this.parameters = null;
		this.content = null;
		this.duration = null;
		this.result = null;
		this.message = null;
		this.readableName = null;
		this.hash = null;
		this.coverage = null;
		this.properties = null;
		this.externalLink = null;
		this.associatedSpecItems = null;
	}

	/** Convenience creator. */
	public TestInfo(String uniformPath, @Nullable Double duration, @Nullable ETestExecutionResult result,
                    @Nullable Map<String, CompactLines> coverage) {
		this.uniformPath = uniformPath;
		this.duration = duration;
		this.result = result;
		this.coverage = coverage;
		this.testLocations = null;
		this.parameters = null;
		this.content = null;
		this.message = null;
		this.readableName = null;
		this.hash = null;
		// paths is not final and is not a creator parameter, so it is set here explicitly; the
		// other constructors leave it at its default null.
		this.paths = null;
		this.properties = null;
		this.externalLink = null;
		this.associatedSpecItems = null;
	}

	/**
	 * Creates a copy of the given test info with the given duration, result,
	 * coverage and content.
	 */
	public TestInfo(TestInfo testInfo, @Nullable Double duration, @Nullable ETestExecutionResult result,
                    @Nullable Map<String, CompactLines> coverage, @Nullable String content) {
		// Shallow copy: lists and maps are shared with the given test info, not duplicated. paths
		// is not carried over, so the copy starts with paths null.
		this.uniformPath = testInfo.uniformPath;
		this.testLocations = testInfo.testLocations;
		this.parameters = testInfo.parameters;
		this.message = testInfo.message;
		this.readableName = testInfo.readableName;
		this.hash = testInfo.hash;
		this.properties = testInfo.properties;
		this.externalLink = testInfo.externalLink;
		this.associatedSpecItems = testInfo.associatedSpecItems;
		this.content = content;
		this.duration = duration;
		this.result = result;
		this.coverage = coverage;
	}

	/** Creator. */
	@JsonCreator
	public TestInfo(@JsonProperty String uniformPath, @JsonProperty @Nullable List<String> testLocations,
                    @JsonProperty @Nullable List<TestParameter> parameters, @JsonProperty @Nullable String content,
                    @JsonProperty(DURATION_PROPERTY) Double durationInSeconds, @JsonProperty ETestExecutionResult result,
                    @JsonProperty @Nullable String message, @JsonProperty @Nullable String readableName,
                    @JsonProperty @Nullable String hash, @JsonProperty @Nullable Map<String, CompactLines> coverage,
                    @JsonProperty @Nullable Map<String, String> properties, @JsonProperty @Nullable String externalLink,
                    @JsonProperty @Nullable List<String> associatedSpecItems) {
		this.uniformPath = uniformPath;
		this.testLocations = testLocations;
		this.parameters = parameters;
		this.content = content;
		// The JSON key "duration" arrives here and is stored in seconds. paths has no creator
		// parameter; when present in the JSON it is set through the field after construction.
		this.duration = durationInSeconds;
		this.result = result;
		this.message = message;
		this.readableName = readableName;
		this.hash = hash;
		this.coverage = coverage;
		this.properties = properties;
		this.externalLink = externalLink;
		this.associatedSpecItems = associatedSpecItems;
	}

	@Override
	public String toString() {
		return ToStringHelpers.toReflectiveStringHelper(this).toString();
	}

	/**
	 * Checks if there is any information at all about this test beyond the test
	 * name.
	 */
	@JsonIgnore
	public boolean isEmpty() {
		// Only content, duration, result and paths count: a test that has only coverage, a message
		// or properties is still reported as empty. @JsonIgnore keeps this getter from being
		// written as an "empty" property.
		return content == null && duration == null && result == null
				&& CollectionUtils.isNullOrEmpty(paths);
	}

	// --- WARNING: Adjust equals() and hashCode() when adding properties! ---

	@Override
	public final boolean equals(@Nullable Object o) {
		if (o instanceof TestInfo that) {
			// paths is the only non-final field taking part here, so reassigning it changes
			// equality and the hash code of an existing instance.
			return Objects.equals(uniformPath, that.uniformPath)
					&& Objects.equals(testLocations, that.testLocations)
					&& Objects.equals(parameters, that.parameters)
					&& Objects.equals(content, that.content)
					&& Objects.equals(duration, that.duration)
					&& result == that.result
					&& Objects.equals(message, that.message)
					&& Objects.equals(paths, that.paths)
					&& Objects.equals(readableName, that.readableName)
					&& Objects.equals(hash, that.hash)
					&& Objects.equals(coverage, that.coverage)
					&& Objects.equals(properties, that.properties)
					&& Objects.equals(externalLink, that.externalLink)
					&& Objects.equals(associatedSpecItems, that.associatedSpecItems)
					;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Must list exactly the fields compared in equals so that equal instances always hash
		// alike.
		return Objects.hash(uniformPath, testLocations, parameters, content, duration, result, message, paths,
				readableName, hash, coverage, properties, externalLink, associatedSpecItems);
	}
}
