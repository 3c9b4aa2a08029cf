package app.permission

// Permission states, as Permissions.resolveState maps the consent states 1, 2 and 3.
const val PERMISSION_GRANTED = 1
const val PERMISSION_RATIONALE_NEEDED = 2
const val PERMISSION_DENIED = 3

// User action ids that a PermissionRequest names, in the order Permissions holds their states.
const val SHARE_PHOTOS = 1
const val WRITE_COMMENTS = 2
const val RECEIVE_NOTIFICATIONS = 3
const val ACCEPT_ANALYTIC_COOKIES = 4
const val ACCEPT_MARKETING_COOKIES = 5
const val SHARE_WITH_FRIENDS = 6
const val JOIN_COMPETITIONS = 7
