package org.solmerio.engine.sourcecode.coverage.volume.condition;

import eu.cqse.check.framework.scanner.ETokenType;
import eu.cqse.check.framework.scanner.IToken;
import eu.cqse.check.framework.shallowparser.TokenStreamUtils;
import eu.cqse.check.framework.shallowparser.framework.ShallowEntity;

import java.util.EnumSet;

import org.solmerio.lib.commons.collections.UnmodifiableList;

/**
 * Condition metrics determination for Python.
 */
public class PythonConditionExtractor extends ConditionExtractorBase {

	/** Registers Python's boolean and comparison operators. */
	public PythonConditionExtractor() {
		super(EnumSet.of(ETokenType.AND, ETokenType.OR, ETokenType.NOT,
				ETokenType.IS, ETokenType.EQEQ, ETokenType.NOTEQ, ETokenType.LT,
				ETokenType.GT, ETokenType.LTEQ, ETokenType.GTEQ));
	}

	/** {@inheritDoc} */
	@Override
	protected boolean isDoubleOperator(ETokenType type1, ETokenType type2) {
		// Adjacent LT LT or GT GT tokens form one double operator, such as a << or >> shift.
		return type1 == ETokenType.LT && type2 == ETokenType.LT || type1 == ETokenType.GT
				&& type2 == ETokenType.GT;
	}

	/** {@inheritDoc} */
	@Override
	public Condition extractCondition(ShallowEntity shallowEntity) {
		switch (shallowEntity.getSubtype()) {
		case "if":
		case "elif":
		case "while":
			return getConditionFromFirstLine(shallowEntity);

		default:
			return null;
		}
	}

	/** Extract the condition that is found in the first line. */
	private static Condition getConditionFromFirstLine(
			ShallowEntity shallowEntity) {
		UnmodifiableList<IToken> startTokens = shallowEntity.ownStartTokens();

		// only the entity's own start tokens are searched for ":", not the
		// tokens of its body
		int end = TokenStreamUtils.firstTokenMatching(startTokens,
				ETokenType.COLON);

		if (end == -1) {
			// Without a colon among the start tokens, an empty condition is returned rather than
			// null.
			return new Condition();
		}

		// Index 0 is the keyword and the colon is excluded; for "while a < b:" the colon is at
		// index 4, leaving [a, <, b].
		return new Condition(startTokens.subList(1, end));
	}
}
