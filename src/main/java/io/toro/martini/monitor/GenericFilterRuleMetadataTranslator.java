/*
 * Builds the general rule map shared by filter metadata: package, service, user and user-group
 * rules. The user filter mode picks how the user and user-group rules are made. An optional
 * post-processor then gets the finished map and the metadata, so it can add or replace entries.
 */
package io.toro.martini.monitor;

import io.toro.martini.rengine.CollectionRuleInput;
import io.toro.martini.rengine.NullEvaluator;
import io.toro.martini.rengine.PredicateRuleInput;
import io.toro.martini.rengine.RuleInput;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

public final class GenericFilterRuleMetadataTranslator
		implements FilterRuleMetadataTranslator<FilterRuleMetadata>
{
	private final BiConsumer<Map<String,RuleInput>,FilterRuleMetadata> postProcessor;

	public GenericFilterRuleMetadataTranslator() {
		this(null);
	}

	public GenericFilterRuleMetadataTranslator(BiConsumer<Map<String,RuleInput>,FilterRuleMetadata> postProcessor) {
		// A missing post-processor becomes a no-op, so translate can call it without a null check.
		this.postProcessor =
				(postProcessor == null) ? (rules,metadata) -> {} : postProcessor;
	}

	@Override
	public boolean support(Object ruleMetadata) {
		if (ruleMetadata == null) {
			return true;
		}
		// Any FilterRuleMetadata subtype is accepted, not only the exact class.
		return FilterRuleMetadata.class.isAssignableFrom(ruleMetadata.getClass());
	}

	@Override
	public Map<String, RuleInput> translate(FilterRuleMetadata ruleMetadata) {
		if (ruleMetadata == null) {
			return new HashMap<>();
		}
		final UserFilter userFilter = ruleMetadata.getUserFilter();
		final Set<String> users = ruleMetadata.getWatchedUsers();
		final Set<String> services = ruleMetadata.getWatchedServices();
		final Set<String> packageNames = ruleMetadata.getWatchedPackages();
		final Set<String> userGroups = ruleMetadata.getWatchedUserGroups();

		final Map<String, RuleInput> rules = new HashMap<>();

		// Package and service rules are added only when their watched sets are not empty. The user
		// and userGroup keys are always set.
		if (!packageNames.isEmpty()) {
			rules.put("packageName", NullEvaluator.acceptNull(new CollectionRuleInput(packageNames)));
		}

		if (!services.isEmpty()) {
			rules.put("serviceName", NullEvaluator.acceptNull(new CollectionRuleInput(services)));
		}

		// User filtering
		RuleInput userRule;
		// Stays always-true unless mode USERS has watched groups.
		RuleInput userGroupRule = PredicateRuleInput.alwaysTrue();

		switch (userFilter) {
			case EVERYONE:
				userRule = PredicateRuleInput.alwaysTrue();
				break;

			case ANONYMOUS:
				userRule = AnonymousPrincipalRuleInput.INSTANCE;
				break;

			// With no watched users, any user passes. With no watched groups, the group check
			// passes too.
			case USERS:
				userRule = PredicateRuleInput.alwaysTrue();

				if (!users.isEmpty()) {
					userRule = new UsernameRuleInput(users);
				}

				if (!userGroups.isEmpty()) {
					// Passes when the checked collection holds at least one watched group. For
					// example, groups {"admin","ops"} against ["ops"] gives true.
					userGroupRule = new PredicateRuleInput<>(col -> {
						for (String groupName : userGroups) {
							if (col.contains(groupName)) {
								return true;
							}
						}

						return false;
					}, Collection.class);
				}

				break;

			default:
				// Reached only by an enum constant that this switch does not handle.
				throw new AssertionError("UserFilter should never be of value '"+ userFilter +"'");
		}

		rules.put("user", userRule);
		rules.put("userGroup", NullEvaluator.acceptNull(userGroupRule));

		// Runs last, so whatever the post-processor writes overrides the entries built above.
		this.postProcessor.accept(rules, ruleMetadata);

		return rules;
	}
}
