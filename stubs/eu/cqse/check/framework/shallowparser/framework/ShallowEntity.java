package eu.cqse.check.framework.shallowparser.framework;

import eu.cqse.check.framework.scanner.IToken;

import java.util.List;

import org.solmerio.lib.commons.collections.UnmodifiableList;

/**
 * Stand-in for an entity of an outside shallow parser that can't be had here: a caller builds it
 * from its subtype and its own start tokens, as no parser is written.
 */
public class ShallowEntity {

	/** The subtype, e.g. "if" or "while". */
	private final String subtype;

	/** The tokens that start this entity, e.g. the first line of an "if". */
	private final UnmodifiableList<IToken> ownStartTokens;

	/** Constructor. */
	public ShallowEntity(String subtype, List<IToken> ownStartTokens) {
		this.subtype = subtype;
		this.ownStartTokens = new UnmodifiableList<>(ownStartTokens);
	}

	/** See {@link #subtype}. */
	public String getSubtype() {
		return subtype;
	}

	/** See {@link #ownStartTokens}. */
	public UnmodifiableList<IToken> ownStartTokens() {
		return ownStartTokens;
	}
}
