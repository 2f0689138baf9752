/*
 * Top-level frame response: Gson fills the status and message strings plus the list of categories
 * under "data".
 */
package com.garreza.cute.cam.model.apimodel

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class FrameApiModel(
    @SerializedName("data")
    val data: ArrayList<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
) : Serializable
