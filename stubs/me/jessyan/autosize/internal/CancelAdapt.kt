// Stand-in for AndroidAutoSize's CancelAdapt (me.jessyan.autosize.internal), written for this
// project: marks an activity that keeps the system's own density.
package me.jessyan.autosize.internal

/**
 * No screen adaptation runs in this project, so every activity keeps the system density; the
 * marker is kept for the activities that carry it.
 */
interface CancelAdapt
