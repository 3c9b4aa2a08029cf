package app.auth

/**
 * Picks the base URL that CustomFlowUrlBuilder uses; LOGOUT maps to an empty one.
 */
enum class CustomFlowType {
    UPGRADE_ACCOUNT,
    EDIT_ACCOUNT,
    VPC,
    ASYNC_VPC,
    LOGOUT
}
