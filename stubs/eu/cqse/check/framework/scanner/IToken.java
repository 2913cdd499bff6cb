package eu.cqse.check.framework.scanner;

/** Stand-in for the token interface of an outside scanner that can't be had here. */
public interface IToken {

	/** Returns the type of this token. */
	ETokenType getType();

	/** Returns the text of this token. */
	String getText();
}
