/*
 * Checks the endpoint translator: each watched set becomes a rule under its own fact key, next to
 * an invokeKind rule fixed to "endpoint", and an empty set adds no key.
 */
package io.toro.martini.monitor;

import static java.util.Collections.singleton;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.toro.martini.rengine.RuleInput;

import java.util.Map;

import org.junit.jupiter.api.Test;

class EndpointFilterRuleMetadataTranslatorTest {
	private final EndpointFilterRuleMetadataTranslator translator = new EndpointFilterRuleMetadataTranslator();

	@Test
	void watchedEndpointNamesAndTypesBecomeRules() {
		EndpointFilterRuleMetadata metadata = new EndpointFilterRuleMetadata();
		metadata.setWatchedEndpointNames(singleton("orders"));
		metadata.setWatchedEndpointTypes(singleton("scheduler"));

		Map<String, RuleInput> rules = translator.translate(metadata);

		assertTrue(rules.get("invokeKind").evaluate("endpoint"));
		assertTrue(rules.get("endpointName").evaluate("orders"));
		assertFalse(rules.get("endpointName").evaluate("billing"));
		// A null endpoint name passes, so events that carry no name are not filtered out by the
		// name rule.
		assertTrue(rules.get("endpointName").evaluate(null));
		assertFalse(rules.get("endpointType").evaluate("orders"));
	}

	@Test
	void emptySetsLeaveTheirKeysOutAndOnlyTheExactClassIsSupported() {
		assertEquals(singleton("invokeKind"), translator.translate(new EndpointFilterRuleMetadata()).keySet());
		assertTrue(translator.support(new EndpointFilterRuleMetadata()));
		// support compares the exact class, so even an anonymous subclass is refused.
		assertFalse(translator.support(new EndpointFilterRuleMetadata() {}));
		assertFalse(translator.support(new FilterRuleMetadata()));
		// Null metadata yields an empty map rather than an exception.
		assertTrue(translator.translate(null).isEmpty());
	}
}
