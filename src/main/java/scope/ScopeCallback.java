package scope;

/**
 * Marks a generated (Hilt) component implementation, as dagger.hilt.internal.GeneratedComponent does.
 */
public interface ScopeCallback extends dagger.hilt.internal.GeneratedComponent {}
