package app.entries

/**
 * The gallery API that AppComponent hands to LeafCampaignRemoteSource (galleryApi).
 */
typealias EntriesApi = app.api.GalleryApi
