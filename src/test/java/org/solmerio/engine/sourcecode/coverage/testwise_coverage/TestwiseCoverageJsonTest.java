/*
 * Reads testwise coverage JSON into the model classes with Jackson and writes it back, checking
 * values, keys and line strings. Line sets travel as strings in the compact range format, such as
 * "1-3,5". Each round trip compares the result to the first read with equals.
 */
package org.solmerio.engine.sourcecode.coverage.testwise_coverage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.solmerio.engine.index.shared.tests.ETestExecutionResult;
import org.solmerio.lib.commons.collections.CompactLines;

import tools.jackson.databind.DatabindException;
import tools.jackson.databind.JsonNode;
import tools.jackson.databind.ObjectMapper;

/** Tests reading and writing the testwise coverage JSON model. */
class TestwiseCoverageJsonTest {

	/**
	 * A default mapper shared by every test method, with nothing registered on it.
	 */
	private final ObjectMapper mapper = new ObjectMapper();

	/** A test's JSON is read and written back with the same keys and line strings. */
	@Test
	void testInfoRoundTrip() {
		// Covers every kind of property: line range strings, nested paths with files, parameters
		// and a free properties map.
		String json = """
				{"uniformPath": "t/test_a.py::test_x", "duration": 0.5, "result": "FAILURE",
				 "coverage": {"a.py": "1-3,5", "b.py": "7"},
				 "paths": [{"path": "src", "files": [{"fileName": "c.py", "coveredLines": "2,4-6"}]}],
				 "parameters": [{"name": "n", "value": "1"}], "properties": {"os": "linux"}}""";
		TestInfo test = mapper.readValue(json, TestInfo.class);
		assertEquals(0.5, test.duration);
		assertEquals(ETestExecutionResult.FAILURE, test.result);
		assertEquals("1", test.parameters.get(0).value);

		// The written text is parsed as a tree so that single keys can be checked. Duration stays
		// a number, and line strings come out as they were read.
		JsonNode written = mapper.readTree(mapper.writeValueAsString(test));
		assertEquals(0.5, written.get("duration").asDouble());
		assertEquals("1-3,5", written.get("coverage").get("a.py").asString());
		assertEquals("2,4-6", written.get("paths").get(0).get("files").get(0).get("coveredLines").asString());
		// The emptiness check must not be written as a property.
		assertFalse(written.has("empty"));
		assertEquals(test, mapper.treeToValue(written, TestInfo.class));
	}

	/** An execution unit keeps its nested tests; without coverage it gets an empty map to add to. */
	@Test
	void executionUnitRoundTrip() {
		String json = """
				{"uniformPath": "unit", "result": "PASSED", "duration": 2.0, "coverage": {"a.py": "1,2,3,5,9,10"},
				 "tests": [{"uniformPath": "unit::t1", "coverage": {"a.py": "9-10"}}]}""";
		ExecutionUnitInfo unit = mapper.readValue(json, ExecutionUnitInfo.class);
		assertEquals("unit::t1", unit.getTests().get(0).uniformPath);
		String written = mapper.writeValueAsString(unit);
		assertTrue(written.contains("\"a.py\":\"1-3,5,9-10\""));
		assertEquals(unit, mapper.readValue(written, ExecutionUnitInfo.class));

		// With no coverage key, getCoverage still returns a map that accepts put. Size 1 after one
		// put shows that it started empty.
		ExecutionUnitInfo withoutCoverage = mapper.readValue("{\"uniformPath\": \"unit\"}", ExecutionUnitInfo.class);
		withoutCoverage.getCoverage().put("a.py", new CompactLines());
		assertEquals(1, withoutCoverage.getCoverage().size());
	}

	/** FileInfo allows absent or null coverable lines; FileCoverage reads and writes its lines. */
	@Test
	void fileInfoAndFileCoverage() {
		FileInfo info = mapper.readValue("{\"path\": \"a.py\", \"coverableLines\": \"4-5\"}", FileInfo.class);
		assertEquals(info, mapper.readValue(mapper.writeValueAsString(info), FileInfo.class));
		// An absent key and an explicit null both leave coverableLines null.
		assertNull(mapper.readValue("{\"path\": \"a.py\"}", FileInfo.class).coverableLines);
		assertNull(mapper.readValue("{\"path\": \"a.py\", \"coverableLines\": null}", FileInfo.class).coverableLines);

		// An empty string is read as a set with no lines and is written back as "".
		FileCoverage coverage = mapper.readValue("{\"fileName\": \"a.py\", \"coveredLines\": \"\"}",
				FileCoverage.class);
		assertEquals(new CompactLines(), coverage.coveredLines);
		assertEquals("{\"fileName\":\"a.py\",\"coveredLines\":\"\"}", mapper.writeValueAsString(coverage));
	}

	/** A malformed line range string fails the read. */
	@Test
	void malformedLineRangeFailsRead() {
		// "3-x" splits into "3" and "x". Parsing "x" as a number fails, and the read is expected
		// to end with a DatabindException.
		assertThrows(DatabindException.class,
				() -> mapper.readValue("{\"fileName\": \"a.py\", \"coveredLines\": \"3-x\"}", FileCoverage.class));
	}
}
