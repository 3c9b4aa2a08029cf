package app.syvebex

/**
 * The application sets up the survey manager singleton under this name (instance, apiKey,
 * customData); the survey trigger tracker uses the same instance.
 */
typealias SyveBexManager = SurveyManager
