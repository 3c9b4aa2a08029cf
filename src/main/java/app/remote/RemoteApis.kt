package app.remote

/** The content detail API under the name the remote sources of this package use. */
typealias PollDetailApi = app.api.ContentApi
