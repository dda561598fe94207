/*
 * Holds the mutable settings of what a monitor watches: which kind of caller, plus sets of user
 * names, group names, services and packages. Subclasses add transport-specific sets, and
 * translators turn these settings into rules keyed by fact name. Each setter stores the given set
 * by reference, so later changes a caller makes to that set change the metadata.
 */
package io.toro.martini.monitor;

import java.util.HashSet;
import java.util.Set;

/**
 * What a monitor watches. An empty set watches everything.
 */
public class FilterRuleMetadata {
	/**
	 * EVERYONE by default; the tests show that with empty sets this yields user and group rules
	 * that pass any value.
	 */
	private UserFilter userFilter = UserFilter.EVERYONE;
	private Set<String> watchedUsers = new HashSet<>();
	private Set<String> watchedServices = new HashSet<>();
	private Set<String> watchedPackages = new HashSet<>();
	private Set<String> watchedUserGroups = new HashSet<>();

	public UserFilter getUserFilter() {
		return userFilter;
	}

	public void setUserFilter(UserFilter userFilter) {
		this.userFilter = userFilter;
	}

	public Set<String> getWatchedUsers() {
		return watchedUsers;
	}

	public void setWatchedUsers(Set<String> watchedUsers) {
		this.watchedUsers = watchedUsers;
	}

	public Set<String> getWatchedServices() {
		return watchedServices;
	}

	public void setWatchedServices(Set<String> watchedServices) {
		this.watchedServices = watchedServices;
	}

	public Set<String> getWatchedPackages() {
		return watchedPackages;
	}

	public void setWatchedPackages(Set<String> watchedPackages) {
		this.watchedPackages = watchedPackages;
	}

	public Set<String> getWatchedUserGroups() {
		return watchedUserGroups;
	}

	public void setWatchedUserGroups(Set<String> watchedUserGroups) {
		this.watchedUserGroups = watchedUserGroups;
	}
}
