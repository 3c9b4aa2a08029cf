package app.category

/**
 * The app-wide category registry the component keeps as a singleton; it holds no state of its own yet.
 */
class CategoryRegistry
