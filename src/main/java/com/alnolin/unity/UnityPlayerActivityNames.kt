package com.alnolin.unity

import app.permission.Permissions

/**
 * The user's state value read by the unity auth level: the share-photos consent state, the one
 * that decides whether the user counts as registered.
 */
internal val Permissions.value: Int
    get() = sharePhotos
