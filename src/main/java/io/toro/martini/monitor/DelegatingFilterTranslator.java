/*
 * Picks, from an ordered list of translators, the first one that accepts a given metadata object
 * and hands the translation to it. Both support and translate do the same linear search, so a
 * caller that checks support first and then calls translate walks the list twice.
 */
package io.toro.martini.monitor;

import io.toro.martini.rengine.RuleInput;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class DelegatingFilterTranslator
		implements FilterRuleMetadataTranslator<FilterRuleMetadata>
{
	private final List<FilterRuleMetadataTranslator> translators;

	public DelegatingFilterTranslator(List<FilterRuleMetadataTranslator> translators) {
		this.translators = translators;
	}

	@Override
	public boolean support(Object ruleMetadata) {
		// True as soon as any translator in the list accepts the object, including null when one
		// accepts null.
		return getSupportedTranslator(ruleMetadata).isPresent();
	}

	@Override
	public Map<String, RuleInput> translate(FilterRuleMetadata ruleMetadata) {
		// Unsupported metadata fails with IllegalArgumentException naming its runtime class, or
		// null when the argument itself was null.
		return getSupportedTranslator(ruleMetadata)
				.orElseThrow(() -> new IllegalArgumentException(
					"FilterRuleMetadata class [" +
						(ruleMetadata == null ? null : ruleMetadata.getClass())
					+ "] is not supported"))
				.translate(ruleMetadata);
	}

	/**
	 * The first match wins, so list order decides which translator handles metadata that several
	 * of them accept.
	 */
	private Optional<FilterRuleMetadataTranslator> getSupportedTranslator(Object ruleMetadata) {
		for (FilterRuleMetadataTranslator translator : translators) {
			if(translator.support(ruleMetadata)) {
				return Optional.of(translator);
			}
		}
		return Optional.empty();
	}
}
