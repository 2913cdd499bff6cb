package org.solmerio.engine.sourcecode.coverage.volume.condition;

import eu.cqse.check.framework.scanner.IToken;

import java.util.List;

/** The tokens of one condition, e.g. of an "if" statement. */
public class Condition {

	/** The tokens of the condition. */
	private final List<IToken> tokens;

	/** Creates the empty condition. */
	public Condition() {
		this(List.of());
	}

	/** Creates a condition of the given tokens. */
	public Condition(List<IToken> tokens) {
		this.tokens = tokens;
	}

	/** See {@link #tokens}. */
	public List<IToken> getTokens() {
		return tokens;
	}
}
