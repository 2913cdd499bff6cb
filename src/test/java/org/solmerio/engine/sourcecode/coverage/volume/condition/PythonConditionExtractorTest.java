package org.solmerio.engine.sourcecode.coverage.volume.condition;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.cqse.check.framework.scanner.ETokenType;
import eu.cqse.check.framework.scanner.IToken;
import eu.cqse.check.framework.scanner.SimpleToken;
import eu.cqse.check.framework.shallowparser.framework.ShallowEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Tests {@link PythonConditionExtractor}. */
class PythonConditionExtractorTest {

	private final PythonConditionExtractor extractor = new PythonConditionExtractor();

	/** Builds the tokens of one line from alternating types and texts. */
	private static List<IToken> tokens(Object... typesAndTexts) {
		List<IToken> tokens = new ArrayList<>();
		for (int i = 0; i < typesAndTexts.length; i += 2) {
			tokens.add(new SimpleToken((ETokenType) typesAndTexts[i], (String) typesAndTexts[i + 1]));
		}
		return tokens;
	}

	/** Extracts the condition of the given entity and returns its token texts. */
	private List<String> conditionTexts(String subtype, List<IToken> tokens) {
		return extractor.extractCondition(new ShallowEntity(subtype, tokens)).getTokens().stream()
				.map(IToken::getText).toList();
	}

	/** The condition is between the keyword and the colon, for if, elif and while only. */
	@Test
	void extractsCondition() {
		List<IToken> whileLine = tokens(ETokenType.WHILE, "while", ETokenType.IDENTIFIER, "a", ETokenType.LT, "<",
				ETokenType.IDENTIFIER, "b", ETokenType.COLON, ":");
		assertEquals(List.of("a", "<", "b"), conditionTexts("while", whileLine));
		assertEquals(List.of("x"), conditionTexts("if",
				tokens(ETokenType.IF, "if", ETokenType.IDENTIFIER, "x", ETokenType.COLON, ":")));
		assertEquals(List.of("y"), conditionTexts("elif",
				tokens(ETokenType.ELIF, "elif", ETokenType.IDENTIFIER, "y", ETokenType.COLON, ":")));
		assertTrue(conditionTexts("if", tokens(ETokenType.IF, "if", ETokenType.IDENTIFIER, "x")).isEmpty());
		assertNull(extractor.extractCondition(new ShallowEntity("for", tokens(ETokenType.FOR, "for",
				ETokenType.IDENTIFIER, "x", ETokenType.IN, "in", ETokenType.IDENTIFIER, "y", ETokenType.COLON, ":"))));
	}

	/** Each operator counts once; a shift built of two tokens counts as none. */
	@Test
	void countsOperators() {
		assertEquals(3, extractor.countOperators(new Condition(tokens(ETokenType.IDENTIFIER, "a", ETokenType.LT, "<",
				ETokenType.IDENTIFIER, "b", ETokenType.AND, "and", ETokenType.NOT, "not", ETokenType.IDENTIFIER, "c"))));
		assertEquals(1, extractor.countOperators(new Condition(tokens(ETokenType.IDENTIFIER, "x", ETokenType.LT, "<",
				ETokenType.LT, "<", ETokenType.INTEGER_LITERAL, "2", ETokenType.GT, ">", ETokenType.IDENTIFIER, "y"))));
		assertEquals(0, extractor.countOperators(new Condition()));
	}
}
