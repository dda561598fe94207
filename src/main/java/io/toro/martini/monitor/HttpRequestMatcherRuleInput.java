/*
 * Lets a Spring Security RequestMatcher act as a rule on the request fact.
 */
package io.toro.martini.monitor;

import io.toro.martini.rengine.RuleInput;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.web.util.matcher.RequestMatcher;

/**
 * Passes an HttpServletRequest that the matcher matches; other values fail.
 */
public final class HttpRequestMatcherRuleInput implements RuleInput {
	private final RequestMatcher requestMatcher;

	public HttpRequestMatcherRuleInput(RequestMatcher requestMatcher) {
		this.requestMatcher = requestMatcher;
	}

	@Override
	public boolean evaluate(Object value) {
		// The instanceof test short-circuits, so null and non-request values fail before any cast
		// or matcher call.
		return value instanceof HttpServletRequest && requestMatcher.matches((HttpServletRequest) value);
	}
}
