// Stand-in for LoadSir's SuccessCallback (com.kingja.loadsir), written for this project: the
// state in which the wrapped view itself shows.
package com.kingja.loadsir.callback

/**
 * The loaded state. LoadLayout shows the wrapped view for it, so it builds no view of its own.
 */
class SuccessCallback : Callback()
