package eu.cqse.check.framework.scanner;

/**
 * Stand-in for the token types of an outside scanner that can't be had here: only the types that
 * this library, its example and its tests use.
 */
public enum ETokenType {

	/** Keyword "and". */
	AND,

	/** Keyword "or". */
	OR,

	/** Keyword "not". */
	NOT,

	/** Keyword "is". */
	IS,

	/** Operator "==". */
	EQEQ,

	/** Operator "!=". */
	NOTEQ,

	/** Operator "&lt;". */
	LT,

	/** Operator "&gt;". */
	GT,

	/** Operator "&lt;=". */
	LTEQ,

	/** Operator "&gt;=". */
	GTEQ,

	/** Colon ":". */
	COLON,

	/** Keyword "if". */
	IF,

	/** Keyword "elif". */
	ELIF,

	/** Keyword "while". */
	WHILE,

	/** Keyword "for". */
	FOR,

	/** Keyword "in". */
	IN,

	/** A name. */
	IDENTIFIER,

	/** An integer literal. */
	INTEGER_LITERAL
}
