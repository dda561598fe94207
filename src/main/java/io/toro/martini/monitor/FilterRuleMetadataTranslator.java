package io.toro.martini.monitor;

import io.toro.martini.rengine.RuleInput;

import java.util.Map;

/**
 * Turns filter metadata into rules keyed by the name of the fact they are evaluated on.
 */
public interface FilterRuleMetadataTranslator<T> {
	boolean support(Object ruleMetadata);

	Map<String, RuleInput> translate(T ruleMetadata);
}
