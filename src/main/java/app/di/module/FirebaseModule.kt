package app.di.module

/**
 * Module instance the application component is built with; the component provides the
 * FirebaseAnalytics instance itself.
 */
class FirebaseModule
