package services

/**
 * Wraps the service dependency that a component factory resolved.
 */
class ServiceWrapper(val dependency: ServiceDependency)
