package com.garreza.cute.cam.model.apimodel

import java.io.Serializable
import java.util.ArrayList

import mc.b_2

/**
 * Serializing a Data also serializes every Frame in its list, so Frame is Serializable too.
 */
data class Data(
    @b_2("category")
    val category: String,
    @b_2("frame")
    val frame: ArrayList<Frame>
) : Serializable
