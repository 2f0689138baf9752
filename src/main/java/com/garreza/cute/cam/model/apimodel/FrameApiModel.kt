package com.garreza.cute.cam.model.apimodel

import java.io.Serializable
import java.util.ArrayList

import mc.b_2

/**
 * Serializing this carries the whole nested list of Data and their Frame entries along with it.
 */
data class FrameApiModel(
    @b_2("data")
    val data: ArrayList<Data>,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: String
) : Serializable
