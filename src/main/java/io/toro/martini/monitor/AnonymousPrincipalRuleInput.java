package io.toro.martini.monitor;

import io.toro.martini.rengine.RuleInput;

import org.springframework.security.authentication.AnonymousAuthenticationToken;

/**
 * Passes no principal (null) or an anonymous authentication; anything else fails.
 */
public enum AnonymousPrincipalRuleInput implements RuleInput {
	INSTANCE;

	@Override
	public boolean evaluate(Object value) {
		return value == null || value instanceof AnonymousAuthenticationToken;
	}
}
