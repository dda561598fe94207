/*
 * Turns endpoint filter metadata into a map of named rule inputs. It always tags the rule set with
 * an "endpoint" invoke kind and adds name and type rules only for sets that are not empty.
 */
package io.toro.martini.monitor;

import io.toro.martini.rengine.CollectionRuleInput;
import io.toro.martini.rengine.NullEvaluator;
import io.toro.martini.rengine.ObjectRuleInput;
import io.toro.martini.rengine.RuleInput;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class EndpointFilterRuleMetadataTranslator
		implements FilterRuleMetadataTranslator<EndpointFilterRuleMetadata>
{
	@Override
	public boolean support(Object ruleMetadata) {
		// Null is accepted here, and translate then returns an empty map.
		if (ruleMetadata == null) {
			return true;
		}

		// Exact class comparison, so subclasses of EndpointFilterRuleMetadata are not accepted.
		return EndpointFilterRuleMetadata.class == ruleMetadata.getClass();
	}

	@Override
	public Map<String, RuleInput> translate(EndpointFilterRuleMetadata ruleMetadata) {
		final Map<String,RuleInput> rulesMap = new HashMap<>();

		if (ruleMetadata == null) {
			return rulesMap;
		}

		final Set<String> endpointNames = ruleMetadata.getWatchedEndpointNames();
		final Set<String> endpointTypes = ruleMetadata.getWatchedEndpointTypes();

		rulesMap.put("invokeKind", new ObjectRuleInput("endpoint"));

		// An empty set adds no key at all. For example, names {"a"} with no types give only
		// "invokeKind" and "endpointName".
		if (!endpointNames.isEmpty()) {
			rulesMap.put("endpointName", NullEvaluator.acceptNull(new CollectionRuleInput(endpointNames)));
		}

		if (!endpointTypes.isEmpty()) {
			rulesMap.put("endpointType", NullEvaluator.acceptNull(new CollectionRuleInput(endpointTypes)));
		}

		return rulesMap;
	}
}
