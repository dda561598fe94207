/*
 * Narrows Function to a factory that turns metadata of type T1 into T2.
 */
package io.toro.martini.rengine;

import java.util.function.Function;

public interface RuleFactory<T1, T2> extends Function<T1, T2> {
	@Override
	T2 apply(T1 metadata);
}
