/*
 * A rule backed by a collection held by reference, so later changes to that collection change what
 * passes.
 */
package io.toro.martini.rengine;

import java.util.Collection;

/**
 * Passes a value that the collection contains.
 */
public final class CollectionRuleInput implements RuleInput {
	private final Collection<?> values;

	public CollectionRuleInput(Collection<?> values) {
		this.values = values;
	}

	@Override
	public boolean evaluate(Object value) {
		// Null handling and equality follow the given collection's contains; some immutable
		// collections throw on a null argument.
		return values.contains(value);
	}
}
