/*
 * Endpoint-specific filter metadata: adds the endpoint names and types to watch to the inherited
 * user, service and package sets. The tests show an empty set here adds no rule, so every endpoint
 * is watched.
 */
package io.toro.martini.monitor;

import java.util.HashSet;
import java.util.Set;

public class EndpointFilterRuleMetadata extends FilterRuleMetadata {
	private Set<String> watchedEndpointNames = new HashSet<>();
	private Set<String> watchedEndpointTypes = new HashSet<>();

	public Set<String> getWatchedEndpointNames() {
		return watchedEndpointNames;
	}

	public void setWatchedEndpointNames(Set<String> watchedEndpointNames) {
		this.watchedEndpointNames = watchedEndpointNames;
	}

	public Set<String> getWatchedEndpointTypes() {
		return watchedEndpointTypes;
	}

	public void setWatchedEndpointTypes(Set<String> watchedEndpointTypes) {
		this.watchedEndpointTypes = watchedEndpointTypes;
	}
}
