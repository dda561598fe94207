/*
 * Tests that the delegating translator hands metadata to the first listed translator whose support
 * accepts it, so list order decides which one wins, and that metadata no translator supports
 * raises an IllegalArgumentException.
 */
package io.toro.martini.monitor;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class DelegatingFilterTranslatorTest {
	@Test
	void handsMetadataToTheFirstTranslatorThatSupportsIt() {
		DelegatingFilterTranslator translator = new DelegatingFilterTranslator(asList(
				new EndpointFilterRuleMetadataTranslator(),
				new HttpFilterRuleMetadataTranslator(),
				new GenericFilterRuleMetadataTranslator()));

		// HTTP metadata is refused by the endpoint translator, which supports only its exact
		// class, and is taken by the HTTP one before the generic one.
		assertTrue(translator.translate(new HttpFilterRuleMetadata()).get("invokeKind").evaluate("http"));
		assertTrue(translator.translate(new EndpointFilterRuleMetadata()).get("invokeKind").evaluate("endpoint"));
		assertTrue(translator.translate(new FilterRuleMetadata()).containsKey("user"));
	}

	@Test
	void broadTranslatorListedFirstHidesNarrowerOne() {
		DelegatingFilterTranslator translator = new DelegatingFilterTranslator(asList(
				new GenericFilterRuleMetadataTranslator(),
				new HttpFilterRuleMetadataTranslator()));

		// The generic translator also accepts the HttpFilterRuleMetadata subclass, so when listed
		// first it takes the call and no request rule is made.
		assertFalse(translator.translate(new HttpFilterRuleMetadata()).containsKey("request"));
	}

	@Test
	void unsupportedMetadataThrowsNamingTheClass() {
		DelegatingFilterTranslator translator = new DelegatingFilterTranslator(
				Collections.singletonList(new EndpointFilterRuleMetadataTranslator()));

		IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
				() -> translator.translate(new HttpFilterRuleMetadata()));
		// The message embeds Class.toString, which prints "class " followed by the fully qualified
		// name.
		assertEquals("FilterRuleMetadata class [" + HttpFilterRuleMetadata.class + "] is not supported",
				error.getMessage());
	}
}
