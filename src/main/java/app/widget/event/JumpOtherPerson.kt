/*
 * Declares a mutable top-level flag, initially true, shared across the package.
 */
package app.widget.event

var jumpOtherPerson = true;
