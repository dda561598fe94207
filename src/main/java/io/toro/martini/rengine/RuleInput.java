package io.toro.martini.rengine;

/**
 * A rule on one fact: evaluate tells whether a value of that fact passes.
 */
public interface RuleInput {
	boolean evaluate(Object value);
}
