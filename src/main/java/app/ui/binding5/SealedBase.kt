/*
 * Declares SealedBase, an empty sealed class whose subclasses must share its package and module.
 */
package app.ui.binding5

sealed class SealedBase
