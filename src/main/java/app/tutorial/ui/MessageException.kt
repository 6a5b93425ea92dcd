/*
 * Exception carrying only a message; it adds no fields or behaviour.
 */
package app.tutorial.ui

class MessageException(message: String) : Exception(message)
