/*
 * Checks TestInfo's emptiness rule and its copy constructor, equality, hash code and string form
 * in memory, with no JSON. Each case sets only one or a few fields, so that a single field decides
 * the result.
 */
package org.solmerio.engine.sourcecode.coverage.testwise_coverage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.solmerio.engine.index.shared.tests.ETestExecutionResult;
import org.solmerio.lib.commons.collections.CompactLines;

/** Tests {@link TestInfo} in memory. */
class TestInfoTest {

	/** Only content, duration, result or paths make a test non-empty. */
	@Test
	void isEmpty() {
		// Built from the uniform path alone, a test counts as empty. Each later case sets just one
		// of paths, duration or content and expects the test to no longer be empty.
		assertTrue(new TestInfo("t").isEmpty());
		TestInfo withPaths = new TestInfo("t");
		withPaths.paths = List.of(new PathCoverage("src", List.of()));
		assertFalse(withPaths.isEmpty());
		assertFalse(new TestInfo("t", 1.0, null, null).isEmpty());
		assertFalse(new TestInfo(new TestInfo("t"), null, null, null, "content").isEmpty());
	}

	/** The copy takes the new values, drops paths, and is equal only where the values are. */
	@Test
	void copyEqualityAndToString() {
		CompactLines lines = new CompactLines();
		lines.addRange(1, 3);
		TestInfo original = new TestInfo("t", 1.0, ETestExecutionResult.PASSED, Map.of("a.py", lines));
		original.paths = List.of(new PathCoverage("src", List.of(new FileCoverage("b.py", lines))));

		// The copy keeps the original's uniform path but takes its duration, result and coverage
		// from the arguments, so a null coverage stays null. Paths are not carried over.
		TestInfo copy = new TestInfo(original, 2.0, ETestExecutionResult.ERROR, null, "body");
		assertEquals("t", copy.uniformPath);
		assertEquals(2.0, copy.duration);
		assertEquals(ETestExecutionResult.ERROR, copy.result);
		assertNull(copy.coverage);
		assertNull(copy.paths);

		// Passing the same values but no paths gives an unequal copy, so paths take part in
		// equality.
		TestInfo same = new TestInfo(original, 1.0, ETestExecutionResult.PASSED, Map.of("a.py", lines), null);
		assertNotEquals(original, same);
		same.paths = List.of(new PathCoverage("src", List.of(new FileCoverage("b.py", lines))));
		assertEquals(original, same);
		assertEquals(original.hashCode(), same.hashCode());

		assertTrue(copy.toString().contains("content=body"));
		assertTrue(copy.toString().contains("result=ERROR"));
	}
}
