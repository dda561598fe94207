/*
 * HTTP filter metadata: adds URL patterns to the inherited filters; with none, the request rule
 * matches every request.
 */
package io.toro.martini.monitor;

import java.util.HashSet;
import java.util.Set;

public class HttpFilterRuleMetadata extends FilterRuleMetadata {
	private Set<String> watchedUrlPatterns = new HashSet<>();

	public Set<String> getWatchedUrlPatterns() {
		return watchedUrlPatterns;
	}

	public void setWatchedUrlPatterns(Set<String> watchedUrlPatterns) {
		this.watchedUrlPatterns = watchedUrlPatterns;
	}
}
