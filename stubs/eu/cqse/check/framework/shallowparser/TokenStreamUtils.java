package eu.cqse.check.framework.shallowparser;

import eu.cqse.check.framework.scanner.ETokenType;
import eu.cqse.check.framework.scanner.IToken;

import java.util.List;

/** Stand-in for the token list utilities of an outside shallow parser that can't be had here. */
public final class TokenStreamUtils {

	/** No instances. */
	private TokenStreamUtils() {
	}

	/** Returns the index of the first token of one of the given types, or -1 if there is none. */
	public static int firstTokenMatching(List<IToken> tokens, ETokenType... types) {
		List<ETokenType> typeList = List.of(types);
		for (int i = 0; i < tokens.size(); i++) {
			if (typeList.contains(tokens.get(i).getType())) {
				return i;
			}
		}
		return -1;
	}
}
