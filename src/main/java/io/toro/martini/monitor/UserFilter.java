/*
 * Which callers a monitor watches: everyone, anonymous callers only, or listed users.
 */
package io.toro.martini.monitor;

public enum UserFilter {
	EVERYONE,
	ANONYMOUS,
	USERS
}
