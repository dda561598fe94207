package io.toro.martini.rengine;

import java.util.Objects;

/**
 * Passes a value equal to the given one.
 */
public final class ObjectRuleInput implements RuleInput {
	private final Object expected;

	public ObjectRuleInput(Object expected) {
		this.expected = expected;
	}

	@Override
	public boolean evaluate(Object value) {
		return Objects.equals(expected, value);
	}
}
