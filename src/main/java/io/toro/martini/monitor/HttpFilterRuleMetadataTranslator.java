/*
 * Converts HTTP filter metadata into rule inputs: an "http" invoke-kind tag and a request matcher
 * built from watched URL patterns.
 */
package io.toro.martini.monitor;

import io.toro.martini.rengine.NullEvaluator;
import io.toro.martini.rengine.ObjectRuleInput;
import io.toro.martini.rengine.RuleInput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.security.web.util.matcher.AntPathRequestMatcher;
import org.springframework.security.web.util.matcher.OrRequestMatcher;
import org.springframework.security.web.util.matcher.RequestMatcher;

public final class HttpFilterRuleMetadataTranslator
		implements FilterRuleMetadataTranslator<HttpFilterRuleMetadata>
{
	@Override
	public boolean support(Object ruleMetadata) {
		// Null is accepted, and translate then returns an empty map.
		if (ruleMetadata == null) {
			return true;
		}
		// Exact class match only, so subclasses are rejected.
		return HttpFilterRuleMetadata.class == ruleMetadata.getClass();
	}

	@Override
	public Map<String, RuleInput> translate(HttpFilterRuleMetadata ruleMetadata) {
		final Map<String, RuleInput> rulesMap = new HashMap<>();

		if (ruleMetadata == null) {
			return rulesMap;
		}

		// With no URL patterns, every request matches.
		RequestMatcher requestMatcher = (req) -> true;

		if (!ruleMetadata.getWatchedUrlPatterns().isEmpty()) {
			List<RequestMatcher> requestMatchers = new ArrayList<>();
			for (String pattern : ruleMetadata.getWatchedUrlPatterns()) {
				requestMatchers.add(new AntPathRequestMatcher(pattern));
			}
			requestMatcher = new OrRequestMatcher(requestMatchers);
		}

		rulesMap.put("invokeKind", new ObjectRuleInput("http"));
		rulesMap.put("request", NullEvaluator.acceptNull(
				new HttpRequestMatcherRuleInput(requestMatcher)));

		return rulesMap;
	}
}
