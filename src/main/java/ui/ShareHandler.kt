/*
 * Pairs the error reporter with a holder whose n field is the ShareState.
 */
package ui

class ShareHandler(@JvmField val reporter: log.ErrorReporter, @JvmField val stateHolder: n0.c0_2)
