package org.solmerio.engine.sourcecode.coverage.testwise_coverage;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teamscale.commons.lang.ToStringHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.solmerio.engine.commons.util.LineRangeDeserializer;
import org.solmerio.engine.commons.util.LineRangeSerializer;
import org.solmerio.engine.index.shared.tests.ETestExecutionResult;
import org.solmerio.lib.commons.collections.CompactLines;
import org.jspecify.annotations.NullMarked;
import org.jspecify.annotations.Nullable;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

/** Info about an executable unit like test cases, e.g. accessible paths or regions. */
@NullMarked
public class ExecutionUnitInfo {

	/**
	 * Shared by the field annotation and the creator parameter so the JSON key "duration" maps to
	 * durationSeconds both when reading and writing; both must use the same name.
	 */
	private static final String DURATION_PROPERTY_NAME = "duration";

	/** Unique name for an execution unit (e.g. test) like a file path. */
	@JsonProperty
	private String uniformPath;

	@JsonProperty
	private @Nullable ETestExecutionResult result;

	/** Hash value to determine if testable item has changed. */
	@JsonProperty
	private @Nullable String hash;

	/** Execution duration in seconds. */
	@JsonProperty(DURATION_PROPERTY_NAME)
	private @Nullable Double durationSeconds;

	/**
	 * Code Coverage i.e. executed lines. Key is the source artifact identifier/path,
	 * values are the executed lines as ranges in Teamscale line range compact
	 * format.
	 */
	@JsonProperty
	@JsonSerialize(contentUsing = LineRangeSerializer.class)
	@JsonDeserialize(contentUsing = LineRangeDeserializer.class)
	private Map<String, CompactLines> coverage;

	/** Explicitly list tests associated with the execution unit. */
	@JsonProperty
	private final List<TestInfo> tests = new ArrayList<>();

	/** A link to an external infosystem, e.g. the bug tracker. */
	@JsonProperty
	private @Nullable String externalLink;

	/** Creator. */
	@JsonCreator
	public ExecutionUnitInfo(@JsonProperty String uniformPath, @JsonProperty @Nullable ETestExecutionResult result,
			@JsonProperty @Nullable String hash, @JsonProperty(DURATION_PROPERTY_NAME) @Nullable Double durationSeconds,
			@JsonProperty @Nullable Map<String, CompactLines> coverage, @JsonProperty @Nullable List<TestInfo> tests,
			@JsonProperty @Nullable String externalLink) {
		this.uniformPath = uniformPath;
		this.result = result;
		this.hash = hash;
		this.durationSeconds = durationSeconds;
		// Coverage is never null after construction: a missing or null "coverage" gives a new
		// empty HashMap, so callers of getCoverage can add entries without a null check.
		this.coverage = Objects.requireNonNullElseGet(coverage, HashMap::new);
		// The passed list is copied into the own final list, so later changes to the argument do
		// not show here; a null list leaves the tests empty.
		if (tests != null) {
			this.tests.addAll(tests);
		}
		this.externalLink = externalLink;
	}

	/** Convenience constructor. */
	public ExecutionUnitInfo(String uniformPath, @Nullable ETestExecutionResult result, @Nullable String hash,
			@Nullable Double durationSeconds, Map<String, CompactLines> coverage, List<TestInfo> tests) {
		this.uniformPath = uniformPath;
		this.result = result;
		this.hash = hash;
		this.durationSeconds = durationSeconds;
		// Unlike the JSON creator, the map is stored as given, so changes to it show in
		// getCoverage, equals and hashCode; externalLink stays null here.
		this.coverage = coverage;
		this.tests.addAll(tests);
	}

	/** See {@link #uniformPath}. */
	public String getUniformPath() {
		return uniformPath;
	}

	/** See {@link #uniformPath}. */
	public void setUniformPath(String uniformPath) {
		this.uniformPath = uniformPath;
	}

	/** See {@link #result}. */
	public @Nullable ETestExecutionResult getResult() {
		return result;
	}

	/** See {@link #result}. */
	public void setResult(@Nullable ETestExecutionResult result) {
		this.result = result;
	}

	/** See {@link #hash}. */
	public @Nullable String getHash() {
		return hash;
	}

	/** See {@link #hash}. */
	public void setHash(@Nullable String hash) {
		this.hash = hash;
	}

	/** Duration in seconds. */
	public @Nullable Double getDurationSeconds() {
		return durationSeconds;
	}

	/** Duration in seconds. */
	public void setDurationSeconds(@Nullable Double durationSeconds) {
		this.durationSeconds = durationSeconds;
	}

	/** Returns covered lines. */
	public Map<String, CompactLines> getCoverage() {
		// Returns the stored map itself, so changes made through it alter this object's equality
		// and hash code.
		return coverage;
	}

	/** Returns the tests associated with this execution unit. */
	public List<TestInfo> getTests() {
		// Returns the internal list, so adding or removing tests alters equality and hash code.
		return tests;
	}

	/** See {@link #externalLink}. */
	public @Nullable String getExternalLink() {
		return externalLink;
	}

	/** See {@link #externalLink}. */
	public void setExternalLink(@Nullable String externalLink) {
		this.externalLink = externalLink;
	}

	@Override
	public String toString() {
		return ToStringHelpers.toReflectiveStringHelper(this).toString();
	}

	// --- WARNING: Adjust equals() and hashCode() when adding properties! ---

	@Override
	public final boolean equals(@Nullable Object o) {
		if (o instanceof ExecutionUnitInfo that) {
			// The result is compared by identity because it is an enum, which also matches two
			// nulls.
			return Objects.equals(uniformPath, that.uniformPath) && result == that.result
					&& Objects.equals(hash, that.hash) && Objects.equals(durationSeconds, that.durationSeconds)
					&& Objects.equals(coverage, that.coverage) && Objects.equals(tests, that.tests)
					&& Objects.equals(externalLink, that.externalLink);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Uses the same fields as equals. As the fields are mutable, the hash changes after a
		// setter call or a change to coverage or tests, so do not change an instance while it sits
		// in a hash-based collection.
		return Objects.hash(uniformPath, result, hash, durationSeconds, coverage, tests, externalLink);
	}
}
