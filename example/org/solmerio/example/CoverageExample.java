package org.solmerio.example;

import eu.cqse.check.framework.scanner.ETokenType;
import eu.cqse.check.framework.scanner.IToken;
import eu.cqse.check.framework.scanner.SimpleToken;
import eu.cqse.check.framework.shallowparser.framework.ShallowEntity;

import java.io.File;
import java.util.List;

import org.solmerio.engine.sourcecode.coverage.testwise_coverage.ExecutionUnitInfo;
import org.solmerio.engine.sourcecode.coverage.testwise_coverage.TestInfo;
import org.solmerio.engine.sourcecode.coverage.volume.condition.Condition;
import org.solmerio.engine.sourcecode.coverage.volume.condition.PythonConditionExtractor;

import tools.jackson.databind.ObjectMapper;

/** Example use of the library: testwise coverage JSON and Python condition extraction. */
public final class CoverageExample {

	/** No instances. */
	private CoverageExample() {
	}

	/** Reads the execution unit in the JSON file given as first argument and writes it back. */
	public static void main(String[] args) {
		ObjectMapper mapper = new ObjectMapper();
		ExecutionUnitInfo unit = mapper.readValue(new File(args[0]), ExecutionUnitInfo.class);
		for (TestInfo test : unit.getTests()) {
			System.out.println(test + " empty=" + test.isEmpty());
		}
		System.out.println(mapper.writeValueAsString(unit));

		// The tokens of "if count >= 2 and not done:", as a Python scanner would give them.
		List<IToken> tokens = List.of(new SimpleToken(ETokenType.IF, "if"),
				new SimpleToken(ETokenType.IDENTIFIER, "count"), new SimpleToken(ETokenType.GTEQ, ">="),
				new SimpleToken(ETokenType.INTEGER_LITERAL, "2"), new SimpleToken(ETokenType.AND, "and"),
				new SimpleToken(ETokenType.NOT, "not"), new SimpleToken(ETokenType.IDENTIFIER, "done"),
				new SimpleToken(ETokenType.COLON, ":"));
		PythonConditionExtractor extractor = new PythonConditionExtractor();
		Condition condition = extractor.extractCondition(new ShallowEntity("if", tokens));
		System.out.println("condition " + condition.getTokens() + " has "
				+ extractor.countOperators(condition) + " operators");
	}
}
