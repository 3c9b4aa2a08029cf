package services

/**
 * The dependency a ServiceWrapper is built around.
 */
interface ServiceDependency
