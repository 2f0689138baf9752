/*
 * Holds a mutable name and pass pair of strings.
 */
package com.garreza.cute.cam.model.apimodel

data class FrameRequest(

    var name:String,
    var pass:String,
)
