package io.toro.martini.monitor;

import io.toro.martini.rengine.RuleInput;

import java.security.Principal;
import java.util.Set;

/**
 * Passes a Principal whose name is in the set; null and other values fail.
 */
public final class UsernameRuleInput implements RuleInput {
	private final Set<String> usernames;

	public UsernameRuleInput(Set<String> usernames) {
		this.usernames = usernames;
	}

	@Override
	public boolean evaluate(Object value) {
		return value instanceof Principal && usernames.contains(((Principal) value).getName());
	}
}
