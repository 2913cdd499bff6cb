package eu.cqse.check.framework.scanner;

/**
 * Stand-in for the tokens of an outside scanner that can't be had here: a token that a caller
 * builds from its type and text, as no scanner is written.
 */
public class SimpleToken implements IToken {

	/** The type of the token. */
	private final ETokenType type;

	/** The text of the token. */
	private final String text;

	/** Constructor. */
	public SimpleToken(ETokenType type, String text) {
		this.type = type;
		this.text = text;
	}

	/** See {@link #type}. */
	@Override
	public ETokenType getType() {
		return type;
	}

	/** See {@link #text}. */
	@Override
	public String getText() {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}
}
