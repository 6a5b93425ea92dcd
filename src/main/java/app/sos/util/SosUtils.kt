/*
 * Declares an empty class with no members or behavior.
 */
package app.sos.util

class SosUtils
