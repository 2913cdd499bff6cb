package org.solmerio.engine.index.shared.tests;

/** The result of a test execution, read and written in JSON by its name. */
public enum ETestExecutionResult {

	/** The test ran and passed. */
	PASSED,

	/** The test was ignored, e.g. by an annotation. */
	IGNORED,

	/** The test was skipped, e.g. because an assumption did not hold. */
	SKIPPED,

	/** The test could not run to its end because of an error. */
	ERROR,

	/** The test ran and failed. */
	FAILURE
}
