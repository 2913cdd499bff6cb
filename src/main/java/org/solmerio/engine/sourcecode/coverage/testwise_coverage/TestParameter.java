package org.solmerio.engine.sourcecode.coverage.testwise_coverage;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.jspecify.annotations.Nullable;

/** A parameter of a parameterized test. */
public class TestParameter {

	/** Name of the parameter. */
	@JsonProperty
	public final String name;

	/** Value of the parameter. */
	@JsonProperty
	public final @Nullable String value;

	/** Creator. */
	@JsonCreator
	public TestParameter(@JsonProperty String name, @JsonProperty @Nullable String value) {
		this.name = name;
		this.value = value;
	}

	// --- WARNING: Adjust equals() and hashCode() when adding properties! ---

	@Override
	public final boolean equals(@Nullable Object o) {
		if (o instanceof TestParameter that) {
			return Objects.equals(name, that.name) && Objects.equals(value, that.value);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(name, value);
	}
}
