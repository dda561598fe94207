/*
 * Exercises the generic translator, which in each tested case with metadata emits user and
 * userGroup rules and adds serviceName and packageName rules for non-empty sets. The user rule
 * depends on the UserFilter: USERS matches principal names and group lists, ANONYMOUS admits only
 * a missing principal or an anonymous token and drops the group check, and EVERYONE passes every
 * value. A post-processor given to the constructor can then mutate the built map.
 */
package io.toro.martini.monitor;

import static java.util.Arrays.asList;
import static java.util.Collections.singleton;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.toro.martini.rengine.RuleInput;

import java.security.Principal;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;

class GenericFilterRuleMetadataTranslatorTest {
	private final GenericFilterRuleMetadataTranslator translator = new GenericFilterRuleMetadataTranslator();
	/**
	 * A lambda principal whose getName returns "alice"; Principal has a single abstract method, so
	 * a lambda can implement it.
	 */
	private final Principal alice = () -> "alice";

	@Test
	void usersFilterWatchesUsersGroupsServicesAndPackages() {
		FilterRuleMetadata metadata = new FilterRuleMetadata();
		metadata.setUserFilter(UserFilter.USERS);
		metadata.setWatchedUsers(singleton("alice"));
		metadata.setWatchedUserGroups(singleton("admins"));
		metadata.setWatchedServices(singleton("svc"));
		metadata.setWatchedPackages(singleton("pkg"));

		Map<String, RuleInput> rules = translator.translate(metadata);

		assertTrue(rules.get("user").evaluate(alice));
		assertFalse(rules.get("user").evaluate((Principal) () -> "bob"));
		// The group rule takes a collection of the caller's groups and passes when any one of them
		// is watched: [staff, admins] hits admins.
		assertTrue(rules.get("userGroup").evaluate(asList("staff", "admins")));
		assertFalse(rules.get("userGroup").evaluate(asList("staff")));
		// A bare string is not a collection, so it fails even when it equals a watched group.
		assertFalse(rules.get("userGroup").evaluate("admins"));
		assertFalse(rules.get("serviceName").evaluate("other"));
		assertTrue(rules.get("packageName").evaluate("pkg"));
	}

	@Test
	void anonymousFilterPassesOnlyNoPrincipalOrAnonymousToken() {
		FilterRuleMetadata metadata = new FilterRuleMetadata();
		metadata.setUserFilter(UserFilter.ANONYMOUS);
		metadata.setWatchedUserGroups(singleton("admins"));

		Map<String, RuleInput> rules = translator.translate(metadata);

		assertTrue(rules.get("user").evaluate(null));
		assertTrue(rules.get("user").evaluate(new AnonymousAuthenticationToken(
				"key", "anonymousUser", AuthorityUtils.createAuthorityList("ROLE_ANONYMOUS"))));
		assertFalse(rules.get("user").evaluate(alice));
		// Under ANONYMOUS the watched groups are ignored, so a group list containing no watched
		// group still passes.
		assertTrue(rules.get("userGroup").evaluate(asList("staff")));
	}

	@Test
	void everyoneWithEmptySetsGivesOnlyMatchAllUserRules() {
		Map<String, RuleInput> rules = translator.translate(new FilterRuleMetadata());

		// Only user and userGroup are present; the empty service and package sets add no keys.
		assertEquals(2, rules.size());
		for (Object value : asList(null, alice, "x")) {
			assertTrue(rules.get("user").evaluate(value));
			assertTrue(rules.get("userGroup").evaluate(value));
		}
		assertTrue(translator.translate(null).isEmpty());
	}

	@Test
	void postProcessorChangesTheMap() {
		// The post-processor receives the built map and may mutate it; removing user leaves only
		// userGroup.
		assertTrue(new GenericFilterRuleMetadataTranslator((rules, metadata) -> rules.remove("user"))
				.translate(new FilterRuleMetadata()).keySet().equals(singleton("userGroup")));
	}
}
