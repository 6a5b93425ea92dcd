package app.tutorial.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Common supertype for the app's activities; it adds nothing to AppCompatActivity.
 */
abstract class AppBaseActivity : AppCompatActivity()
