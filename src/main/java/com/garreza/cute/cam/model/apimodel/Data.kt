/*
 * Gson maps each JSON object's "category" and "frame" keys onto this Serializable
 * category-with-frames record.
 */
package com.garreza.cute.cam.model.apimodel

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("category")
    val category: String,
    @SerializedName("frame")
    val frame: ArrayList<Frame>
) : Serializable
