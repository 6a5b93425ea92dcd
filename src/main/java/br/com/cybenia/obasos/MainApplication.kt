/*
 * Declares the app's Application class, adding nothing to BaseApplication.
 */
package br.com.cybenia.obasos

import app.core.BaseApplication

class MainApplication : BaseApplication()
