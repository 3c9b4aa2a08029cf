package components

/**
 * Builds a component instance from the dependencies in a container.
 */
interface ComponentFactory {
    fun create(container: ComponentContainer): Any
}
