// Stand-in for the maker's library: one config entry with its type, comment, default and bounds.
package org.torsarel.torsarel_api.data;

public record ConfigParam(Class<?> type, String comment, Object defaultValue, Number min, Number max) {
}
