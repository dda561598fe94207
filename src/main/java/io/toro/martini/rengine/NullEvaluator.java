package io.toro.martini.rengine;

public final class NullEvaluator {
	private NullEvaluator() {
	}

	/**
	 * Null passes; any other value goes to the given rule.
	 */
	public static RuleInput acceptNull(RuleInput rule) {
		return value -> value == null || rule.evaluate(value);
	}
}
