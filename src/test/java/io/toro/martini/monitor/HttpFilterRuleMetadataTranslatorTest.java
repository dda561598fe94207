/*
 * Checks the HTTP translator: URL patterns become a request rule next to an invokeKind rule fixed
 * to "http", and with no patterns the request rule matches every request.
 */
package io.toro.martini.monitor;

import static java.util.Collections.singleton;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.toro.martini.rengine.RuleInput;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

class HttpFilterRuleMetadataTranslatorTest {
	private final HttpFilterRuleMetadataTranslator translator = new HttpFilterRuleMetadataTranslator();

	static MockHttpServletRequest request(String path) {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", path);
		// The constructor sets only the request URI, so the servlet path is set as well for a
		// matcher that reads it.
		request.setServletPath(path);
		return request;
	}

	@Test
	void watchedUrlPatternsBecomeRequestRule() {
		HttpFilterRuleMetadata metadata = new HttpFilterRuleMetadata();
		metadata.setWatchedUrlPatterns(singleton("/api/**"));

		Map<String, RuleInput> rules = translator.translate(metadata);

		assertTrue(rules.get("invokeKind").evaluate("http"));
		assertTrue(rules.get("request").evaluate(request("/api/orders")));
		assertFalse(rules.get("request").evaluate(request("/admin")));
		// A plain path string is not an HttpServletRequest, so it fails.
		assertFalse(rules.get("request").evaluate("/api"));
		// Null passes the request rule, so calls without a request are not filtered out by URL.
		assertTrue(rules.get("request").evaluate(null));
	}

	@Test
	void noPatternMatchesEveryRequest() {
		Map<String, RuleInput> rules = translator.translate(new HttpFilterRuleMetadata());

		assertTrue(rules.get("request").evaluate(request("/anything")));
		assertTrue(translator.translate(null).isEmpty());
	}
}
