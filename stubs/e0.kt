// Stand-in for kotlinx.coroutines' minified ClosedSendChannelException.
package e0

typealias q = kotlinx.coroutines.channels.ClosedSendChannelException
