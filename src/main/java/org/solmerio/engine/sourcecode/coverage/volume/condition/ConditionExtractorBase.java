package org.solmerio.engine.sourcecode.coverage.volume.condition;

import eu.cqse.check.framework.scanner.ETokenType;
import eu.cqse.check.framework.scanner.IToken;
import eu.cqse.check.framework.shallowparser.framework.ShallowEntity;

import java.util.EnumSet;
import java.util.List;

import org.jspecify.annotations.Nullable;

/** Base class of the condition metrics determination of a language. */
public abstract class ConditionExtractorBase {

	/** The token types of the language's operators. */
	private final EnumSet<ETokenType> operators;

	/** Constructor. */
	protected ConditionExtractorBase(EnumSet<ETokenType> operators) {
		this.operators = operators;
	}

	/**
	 * Returns whether the two adjacent token types form one other operator together, e.g. a shift.
	 */
	protected abstract boolean isDoubleOperator(ETokenType type1, ETokenType type2);

	/** Returns the condition of the given entity, or null if it has none. */
	public abstract @Nullable Condition extractCondition(ShallowEntity shallowEntity);

	/**
	 * Counts the operators of the given condition: each token of an operator type once, except two
	 * adjacent tokens that form a double operator, which count as none.
	 */
	public int countOperators(Condition condition) {
		List<IToken> tokens = condition.getTokens();
		int count = 0;
		for (int i = 0; i < tokens.size(); i++) {
			ETokenType type = tokens.get(i).getType();
			if (i + 1 < tokens.size() && isDoubleOperator(type, tokens.get(i + 1).getType())) {
				i++;
			} else if (operators.contains(type)) {
				count++;
			}
		}
		return count;
	}
}
