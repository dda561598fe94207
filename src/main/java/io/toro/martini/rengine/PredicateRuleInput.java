package io.toro.martini.rengine;

import java.util.function.Predicate;

/**
 * A value of another type fails; null or a value of the type goes to the predicate.
 */
public final class PredicateRuleInput<T> implements RuleInput {
	private static final RuleInput ALWAYS_TRUE = new PredicateRuleInput<>(value -> true, Object.class);

	private final Predicate<T> predicate;
	private final Class<T> type;

	public PredicateRuleInput(Predicate<T> predicate, Class<T> type) {
		this.predicate = predicate;
		this.type = type;
	}

	/**
	 * Passes every value, null included.
	 */
	public static RuleInput alwaysTrue() {
		return ALWAYS_TRUE;
	}

	@Override
	public boolean evaluate(Object value) {
		if (value != null && !type.isInstance(value)) {
			return false;
		}
		return predicate.test(type.cast(value));
	}
}
